/*
 * Shows the user's orders for one tab in a refreshable, paged list and routes each order's
 * actions. The tab code arrives as an Intent extra, sets the title in initOnCreate and picks the
 * presenter call, and every request passes true only for SUBSCRIPTION. Each resume triggers
 * onRefresh. The presenter answers through the Order.View callbacks, and onOrderListLoaded swaps
 * the adapter entry between an empty placeholder and an order-row view. Later pages are appended
 * to the same data list the row view reads, and deletions or confirmed receipts start a fresh
 * refresh.
 */
package com.galbetia.app.view.activites.order;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galbetia.app.R;
import com.galbetia.app.view.activites.base.acitivty.BaseActivityRecyclerViewWrapper;
import com.galbetia.app.view.di.components.DaggerUserComponent;
import com.galbetia.app.view.di.modules.UserModule;
import com.galbetia.app.view.event.SelectCurrentItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import me.privifen.devlibraries.view.viewcomponent.adapter.RecyclerViewAdapterBase;
import me.privifen.devlibraries.view.viewcomponent.countdownview.SimpleGridView;
import me.privifen.domain.domain.entity.order.OrderResponse;

import org.greenrobot.eventbus.EventBus;

public class OrderActivity extends BaseActivityRecyclerViewWrapper
        implements Order.View {
    /**
     * Tab codes held in selectedTab; they come from the "selectedTab" extra set by actionStart,
     * and only SUBSCRIPTION switches presenter calls and labels to the subscription variants.
     */
    public static final int ALL_ORDER=0;
    public static final int WAIT_PAY=1;
    public static final int WAIT_SEND=2;
    public static final int WAIT_RECEIVE=3;
    public static final int CUSTOMER_SERVICE=4;  //售后中
    public static final  int SUBSCRIPTION=5;  //订购中

    public static void actionStart(Context context, int selectedTab) {
        Intent i = new Intent(context, OrderActivity.class);
        // NEW_TASK lets callers pass a non-activity context such as the application; CLEAR_TOP
        // reuses an existing OrderActivity in the task by finishing the activities above it.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("selectedTab",selectedTab);
        context.startActivity(i);
    }

    @Inject
    OrderPresenter presenter;
    /**
     * Response from the last non-empty first page; onOrderListLoadMore appends later pages into
     * its data list.
     */
    private OrderResponse orderResponse;

    /**
     * Formats each order's creation time in onBindViewHolder; it is created in initOnCreate and is
     * null before that runs.
     */
    private SimpleDateFormat df;
    private int selectedTab = ALL_ORDER;

    @Override
    protected boolean getEnableRefresh() {
        return true;
    }

    @Override
    protected void buildBaseView(RecyclerViewAdapterBase adapterBase) {

    }


    /**
     * Reloads the first page for the current tab; the boolean is true only for the subscription
     * tab. Called on every resume and after a delete or a confirmed receipt.
     */
    @Override
    protected void onRefresh() {
        if(selectedTab==SUBSCRIPTION){
            presenter.requestOrderData(selectedTab,true);
        }else{
            presenter.requestOrderData(selectedTab,false);
        }
    }

    @Override
    protected void onAlreadyOnRefresh() {
    }

    /**
     * Asks for the next page with the same tab and flag as onRefresh; the reply arrives in
     * onOrderListLoadMore.
     */
    @Override
    protected void onLoadMore() {
        if(selectedTab==SUBSCRIPTION){
            presenter.requestMoreData(selectedTab,true);
        }else{
            presenter.requestMoreData(selectedTab,false);
        }
    }

    @Override
    protected void onAlreadyLoadMore() {
    }

    @Override
    protected void initToolBar(ActionBar toolbar) {

    }


    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
        // A missing extra falls back to ALL_ORDER.
        selectedTab=getIntent().getIntExtra("selectedTab",ALL_ORDER);
        mInflater=LayoutInflater.from(this);
        // A tab code outside 0 to 5 sets no title.
        switch (selectedTab){
            case ALL_ORDER:
                setCurrentTitle(getResources().getString(R.string.All_order));
                break;
            case WAIT_PAY:
                setCurrentTitle(getResources().getString(R.string.Order_state_unpayed));
                break;
            case WAIT_SEND:
                setCurrentTitle(getResources().getString(R.string.Order_state_undevelivered));
                break;
            case WAIT_RECEIVE:
                setCurrentTitle(getResources().getString(R.string.Order_state_notreceived));
                break;
            case CUSTOMER_SERVICE:
                setCurrentTitle(getResources().getString(R.string.Order_state_customer_service));
                break;
            case SUBSCRIPTION:
                setCurrentTitle(getString(R.string.Me_sorts_myscription));
                break;
        }
        // presenter stays null until this injection runs, and every request method in this class
        // dereferences it; setView then lets the presenter call back into the Order.View methods.
        DaggerUserComponent.builder().userModule(new UserModule())
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        presenter.setView(this);
        df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume reloads the list after returning from the payment, detail or
        // tracking screens opened here, so status changes show without a manual pull.
        onRefresh();
    }

    @Override
    protected void unBindView() {

    }

    @Override
    public void onOrderListLoaded(OrderResponse orderResponse) {
        // Null or empty first page: the order-row entry (key 101) is removed, a one-item
        // placeholder (key 100) is added instead, paging is turned off and the refresh indicator
        // stopped. The orderResponse field keeps its previous value in this case.
        if (orderResponse==null||orderResponse.getData().size()==0){
            getRecyclerViewAdapterBase().getArray().remove(101);
            getRecyclerViewAdapterBase().addSparseArray(new RecyclerViewAdapterBase.BaseView<NoRecordViewHolder>(R.layout.layout_noorder,100) {
                @Override
                public NoRecordViewHolder getHolder(View view) {
                    return new NoRecordViewHolder(view);
                }

                @Override
                public void onBindViewHolder(NoRecordViewHolder holder, int position) {
                    holder.btn_shopnow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The shop-now button closes this screen and posts
                            // SelectCurrentItem(0) on the default EventBus for whichever
                            // subscriber handles it.
                            OrderActivity.this.finish();
                            EventBus.getDefault().post(new SelectCurrentItem(0));
                        }
                    });
                }
                @Override
                public int getSize() {
                    return 1;
                }
            });
            enableHasMore(false);
            reqeustRefreshComplete();
            return;
        }
        // The field and the row view below share this object, so pages appended to its data list
        // in onOrderListLoadMore are read by onBindViewHolder and counted by getSize.
        this.orderResponse = orderResponse;
        // Drops any placeholder left by an earlier empty load before adding the row view under key
        // 101.
        getRecyclerViewAdapterBase().getArray().remove(100);
        getRecyclerViewAdapterBase().addSparseArray(new RecyclerViewAdapterBase.BaseView<ViewHolder>(R.layout.item_order_list, 101) {
            @Override
            public ViewHolder getHolder(View view) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                // position indexes the data list directly, so row n shows the nth order across all
                // appended pages.
                final OrderResponse.DataBean data = orderResponse.getData().get(position);
                holder.orderIdText.setText(data.getOrder_no());
                // Shown total includes freight, rounded to the cent. For example, amount 98.0 plus
                // freight 10.0 gives "¥ 108.0".
                final double totalPrice=Math.round((data.getAmount()+data.getFreight())*100)/100.0;
                holder.totalCostText.setText(OrderActivity.this.getString(R.string.Order_activity_total)+"¥ "+totalPrice);
                holder.orderStatueText.setText(praseStatus(data.getStatus()));
                // Holders are recycled, so the action bar from a previously bound order must be
                // removed before this status adds its own; without it bars would stack up.
                holder.contentLayout.removeAllViews();
                // The subscription tab shows a free-shipping label in place of the freight amount,
                // though the total above still adds freight.
                if(selectedTab==SUBSCRIPTION){
                    holder.text_express_fee.setText(OrderActivity.this.getString(R.string.Order_list_trans_free));
                }else {
                    // Label is a string resource, then the freight, then a closing parenthesis;
                    // freight 10.0 gives the resource text followed by "10.0)".
                    holder.text_express_fee.setText(OrderActivity.this.getString(R.string.Prepayviewer_fregiht)+data.getFreight()+")");
                }
                holder.orderNumText.setText(df.format(new Date(data.getCreated_at())));
                // Status codes 1 to 4 each inflate their own action bar into contentLayout, and
                // any other code leaves it empty. praseStatus maps the same codes to the status
                // label.
                switch (data.getStatus()) {
                    case 1:
                        //待支付
                        View waitPayLayout = mInflater.inflate(R.layout.layout_order_bottom_waitpay, null);
                        holder.contentLayout.addView(waitPayLayout);
                        View payLayout = waitPayLayout.findViewById(R.id.payLayout);
                        View deleteLayout = waitPayLayout.findViewById(R.id.deleteLayout);
                        payLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String notifyUrl=data.getNotifyUrl();
                                if(selectedTab==SUBSCRIPTION){
                                    // Passes the rounded total and the order number in two
                                    // argument slots; the final flag tells the payment screen
                                    // whether this is a subscription order.
                                    PrePayChooseWayActivity.actionStart(OrderActivity.this,
                                            totalPrice, data.getOrder_no(),data.getOrder_no(),notifyUrl,true);
                                }else{
                                    PrePayChooseWayActivity.actionStart(OrderActivity.this,
                                            totalPrice, data.getOrder_no(),data.getOrder_no(),notifyUrl,false);
                                }
                            }
                        });
                        deleteLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Deletion goes through a confirmation dialog; the request itself
                                // is made in showNotifiyDialog.
                                showNotifiyDialog(data.getOrder_no());
                            }
                        });
                        break;
                    case 2:
                        //待发货
                        View havePayLayout = mInflater.inflate(R.layout.layout_order_bottom_havapay, null);
                        holder.contentLayout.addView(havePayLayout);
                        View operateLayout = havePayLayout.findViewById(R.id.expressLayout);
                        operateLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Tracking uses the first product's picture, so this action
                                // expects the order's list to be non-null with at least one item.
                                ExpressActivity.actionStart(getApplicationContext(),data.getOrder_no(),
                                        data.getList().get(0).getPicture());
                            }
                        });
                        break;
                    case 3:
                        //待收货,确定
                        View confirmLayout = mInflater.inflate(R.layout.layout_order_queren,null);
                        holder.contentLayout.addView(confirmLayout);
                        View  expressLayout = confirmLayout.findViewById(R.id.expressLayout);
                        expressLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ExpressActivity.actionStart(getApplicationContext(),
                                        data.getOrder_no(),
                                        data.getList().get(0).getPicture());
                            }
                        });
                        View comfirmLayout = confirmLayout.findViewById(R.id.comfirmLayout);
                        comfirmLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Receipt is confirmed only after the user accepts the dialog; the
                                // presenter's result arrives in onComfirmed.
                                showMessage(getString(R.string.Subs_state_confirmed), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        if(selectedTab==SUBSCRIPTION){
                                            presenter.requestReceiveCommodity(data.getOrder_no(),true);
                                        }else {
                                            presenter.requestReceiveCommodity(data.getOrder_no(),false);
                                        }

                                    }
                                });

                            }
                        });
                        break;
                    case 4:
                        //已完成
                        View sucess = mInflater.inflate(R.layout.layout_order_bottom_sucess,null);
                        holder.contentLayout.addView(sucess);
                        View deleteBtn = sucess.findViewById(R.id.deleteLayout);
                        View sucessLayout = sucess.findViewById(R.id.sucessLayout);
                        sucessLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showMessage(getString(R.string.Tips_comment_func_coming));

                            }
                        });
                        deleteBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                 showNotifiyDialog(data.getOrder_no());
                            }
                        });
                        break;
                }
                // The product grid is cleared and given a fresh adapter on each bind; when getList
                // is null the grid stays empty.
                holder.productViewGrid.removeAllViews();
                if (data.getList() != null) {
                    final List<OrderResponse.DataBean.ListBean> list=data.getList();
                    SimpleGridView.SimpleGridViewAdapter simpleGridViewAdapter=new SimpleGridView.SimpleGridViewAdapter(OrderActivity.this,list) {
                        @Override
                        public View getView(int position) {
                            View view = mInflater.inflate(R.layout.item_order_list_detail, null);
                            TextView wineNameText = (TextView) view.findViewById(R.id.wineNameText);
                            TextView englishNameText = (TextView) view.findViewById(R.id.englishNameText);
                            TextView totalCostText = (TextView) view.findViewById(R.id.totalCostText);
                            TextView orderNumText = (TextView) view.findViewById(R.id.orderNumText);
                            ImageView productImage = (ImageView) view.findViewById(R.id.productImage);
                            ImageLoader.getInstance().displayImage(list.get(position).getPicture(), productImage);
                            wineNameText.setText(list.get(position).getName());
                            englishNameText.setText(list.get(position).getName_english());
                            totalCostText.setText("¥"+list.get(position).getPrice());
                            if(selectedTab==SUBSCRIPTION){
                                // The unit label is singular only for a count of exactly 1; count
                                // 3 on a non-subscription tab reads "×3 " followed by the plural
                                // bottle string.
                                if(list.get(position).getCount()==1){
                                    orderNumText.setText("×" + list.get(position).getCount() + " " + OrderActivity.this.getString(R.string.Unit_qi));
                                }else {
                                    orderNumText.setText("×" + list.get(position).getCount() + " " + OrderActivity.this.getString(R.string.Unit_qis));
                                }
                            }else{
                                if(list.get(position).getCount()==1){
                                    orderNumText.setText("×" + list.get(position).getCount() + " " + OrderActivity.this.getString(R.string.Unit_bottle));
                                }else {
                                    orderNumText.setText("×" + list.get(position).getCount() + " " + OrderActivity.this.getString(R.string.Unit_bottles));
                                }
                            }
                            // The divider is hidden under the last product only, so the grid does
                            // not end with a separator.
                            if (position==(list.size()-1)){
                                view.findViewById(R.id.view_divider).setVisibility(View.GONE);
                            }else{
                                view.findViewById(R.id.view_divider).setVisibility(View.VISIBLE);
                            }
                            // Tapping any product opens the whole order in PrePayViewerActivity,
                            // not that single product.
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(selectedTab==SUBSCRIPTION){
                                        PrePayViewerActivity.actionStart(OrderActivity.this,data.getOrder_no(),true);
                                    }else{
                                        PrePayViewerActivity.actionStart(OrderActivity.this,data.getOrder_no(),false);
                                    }
                                }
                            });
                            return view;
                        }
                    };
                    holder.productViewGrid.setAdapter(simpleGridViewAdapter);
                }

            }

            @Override
            public int getSize() {
                // Reads the shared response, so the count grows as later pages are appended.
                return orderResponse.getData().size();
            }
        });
        reqeustRefreshComplete();
        // A page counts as the last one when it holds fewer than presenter.interval orders; with
        // an interval of 10, a first page of 7 ends paging, while 10 keeps load-more on.
        if (orderResponse == null || orderResponse.getData().size() < presenter.interval) {
            requestNoMoreData();
        } else {
            requestHasMoreData();
        }
    }

    /**
     * Holder for the empty placeholder; ButterKnife.bind fills its fields through
     * OrderActivity$NoRecordViewHolder$$ViewBinder, which fails if either id is missing from
     * layout_noorder.
     */
    static class NoRecordViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_tips)
        ImageView imgTips;
        @BindView(R.id.btn_shopnow)
        Button btn_shopnow;

        NoRecordViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }


    /**
     * Asks the user before deleting an order. On confirm it calls the subscription or the normal
     * delete request, depending on the tab, and the presenter reports success through
     * onDeleteOrderSuccess; cancel only closes the dialog.
     */
    public void showNotifiyDialog(final String orderNo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(OrderActivity.this);
        builder.setTitle(getString(R.string.Tips_tippp));
        builder.setMessage(getString(R.string.Tips_deleteOrder));
        builder.setPositiveButton(getString(R.string.btn_comfirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (selectedTab == SUBSCRIPTION) {
                    presenter.requestDeleteSubscribeOrder(orderNo);
                }else{
                    presenter.requestDeleteOrder(orderNo);
                }
            }
        });
        builder.setNegativeButton(getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Maps status codes 1 to 4 to label strings; any other code returns an empty string, which
     * leaves the status text blank.
     */
    public String praseStatus(int status) {
        String str = "";
        switch (status) {
            case 1:
                str = getResources().getString(R.string.Order_state_unpayed);
                break;
            case 2:
                str = getResources().getString(R.string.Order_state_undevelivered);
                break;
            case 3:
                str = getResources().getString(R.string.Order_state_notreceived);
                break;
            case 4:
                str = getResources().getString(R.string.Order_activity_sucess);
                break;
        }
        return str;
    }

    /**
     * Every page is appended; a short page is treated as the end. Appending needs the earlier
     * first-page response, which is null if that page was empty.
     */
    @Override
    public void onOrderListLoadMore(OrderResponse orderResponse) {
        if (orderResponse != null)
            this.orderResponse.getData().addAll(orderResponse.getData());
        // The adapter is notified even after a null reply, which leaves the list as it was.
        getRecyclerViewAdapterBase().notifyDataSetChanged();
        if (orderResponse == null || orderResponse.getData().size() < presenter.interval) {
            requestNoMoreData();
        } else {
            // A full page keeps load-more enabled and only stops its indicator.
            reqeustLoadingMoreComplete();
        }
    }

    /**
     * On success the list reloads so the confirmed order shows its new status; on failure only a
     * message appears and the list stays as it is.
     */
    @Override
    public void onComfirmed(String orderId,boolean result) {
        if(result){
            showMessage(getString(R.string.Subs_state_confirmed_already));
            onRefresh();
        }else{
            showMessage(getString(R.string.Subs_state_confirmed_failed));
        }
    }

    /**
     * Stops the refresh indicator and turns off load-more; only a later first page with a full
     * page of orders turns it back on, through requestHasMoreData.
     */
    @Override
    public void onLoadFailed() {
        reqeustRefreshComplete();
        requestNoMoreData();
        showMessage(getString(R.string.Tips_network_problem));
    }

    /**
     * Reloads the current tab so the deleted order drops out of the list, then shows a
     * confirmation message.
     */
    @Override
    public void onDeleteOrderSuccess() {
        onRefresh();
        showMessage(getString(R.string.Order_delete_success));
    }

    /**
     * Holder for one order row; ButterKnife.bind fills all seven fields from item_order_list
     * through OrderActivity$ViewHolder$$ViewBinder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.orderIdText)
        TextView orderIdText;
        @BindView(R.id.orderStatueText)
        TextView orderStatueText;
        @BindView(R.id.productViewGrid)
        SimpleGridView productViewGrid;
        @BindView(R.id.orderNumText)
        TextView orderNumText;
        @BindView(R.id.totalCostText)
        TextView totalCostText;
        @BindView(R.id.contentLayout)
        FrameLayout contentLayout;
        @BindView(R.id.text_express_fee)
        TextView text_express_fee;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
