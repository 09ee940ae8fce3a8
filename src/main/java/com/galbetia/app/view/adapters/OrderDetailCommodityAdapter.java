/*
 * Shows the goods of a pre-order response in a BaseAdapter list, one row per GoodsListEntity with
 * picture, name, English name, subtotal and a quantity picker. getView recycles row views through
 * a ViewHolder stored as the view's tag and refills every field on each call. When the picker's
 * number changes, the row shows the activity's loading view and, if a CallBack is set, passes the
 * goods id and new count to onRefreshData. Two flags change rows: detail mode swaps the picker for
 * a read-only count label, and subscription mode sets the picker's minimum to 3.
 */
package com.galbetia.app.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galbetia.app.R;

import java.util.List;

import me.privifen.devlibraries.view.activity.BaseActivityLib;
import me.privifen.devlibraries.view.viewcomponent.NumberPicker;
import me.privifen.domain.domain.entity.order.PreOrderResponse;

/**
 * The type Order detail commodity adapter.
 */
public class OrderDetailCommodityAdapter extends BaseAdapter {
    private Context context;
    private List<PreOrderResponse.DataEntity.GoodsListEntity> dataEntityList;
    private CallBack callBack;
    private BaseActivityLib baseActivityLib;
    private boolean isSubscription;
    /**
     * Defaults to false, so rows show the editable picker unless setDetailViewer(true) is called;
     * isSubscription likewise starts false.
     */
    private boolean isDetailViewer = false;

    /**
     * Instantiates a new Order detail commodity adapter.
     *
     * @param context            the context
     * @param dataEntityList     the data entity list
     * @param baseActivityLib the base activity lib
     */
    public OrderDetailCommodityAdapter(Context context, List<PreOrderResponse.DataEntity.GoodsListEntity> dataEntityList, BaseActivityLib baseActivityLib) {
        this.context = context;
        this.dataEntityList = dataEntityList;
        this.baseActivityLib = baseActivityLib;
    }

    @Override
    public int getCount() {
        // The list is kept by reference from the constructor, so the caller's changes show after
        // notifyDataSetChanged; a null list throws here.
        return dataEntityList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataEntityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating with a null parent means the layout root's own layout params are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_prepay_good_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries the ViewHolder set as its tag when it was first
            // inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }


        final PreOrderResponse.DataEntity.GoodsListEntity orderInfoEntity = dataEntityList.get(position);
        viewHolder.textTitle.setText(orderInfoEntity.getName());
        viewHolder.textSubtitle.setText(orderInfoEntity.getName_english());
        viewHolder.numberPicker.setNumber(orderInfoEntity.getCount());
        // Price and picker are made visible before the detail-mode branch below, which then hides
        // the picker, so this order decides what a row shows.
        viewHolder.textPrice.setVisibility(View.VISIBLE);
        // The label string, the yuan sign and getAmount() are joined with no space, e.g. an amount
        // of 12 gives the label followed by ￥12.
        viewHolder.textPrice.setText(context.getString(R.string.Sub_total) + "￥" + orderInfoEntity.getAmount());
        viewHolder.numberPicker.setVisibility(View.VISIBLE);
        // A new listener that captures this row's entity is set on each bind, so a recycled row
        // reports the goods it shows now.
        viewHolder.numberPicker.setNumberChanged(new NumberPicker.NumberChanged() {
            @Override
            public void onChanged(String newnumber) {
                baseActivityLib.getLoadingView().show();
                if (callBack != null) {
                    // newnumber is parsed as a decimal int; Integer.valueOf throws
                    // NumberFormatException if the picker passes non-numeric text.
                    int number = Integer.valueOf(newnumber);
                    callBack.onRefreshData(orderInfoEntity.getId(), number);
                }
            }
        });

        // Detail mode hides the picker and shows the count as plain text, e.g. a count of 2 reads
        // "X 2".
        if (isDetailViewer) {
            viewHolder.numberPicker.setVisibility(View.GONE);
            viewHolder.text_number.setVisibility(View.VISIBLE);
            viewHolder.text_number.setText("X " + orderInfoEntity.getCount());
        }


        if (isSubscription) {
            // Subscription pre-orders raise the picker's minimum to 3 on each bind.
            viewHolder.numberPicker.setMinNumber(3);
        }
        // Universal Image Loader loads getPicture() into imgLeft asynchronously; the library needs
        // its singleton initialized before first use.
        ImageLoader.getInstance().displayImage(orderInfoEntity.getPicture(), viewHolder.imgLeft);

        return convertView;
    }

    /**
     * Gets call back.
     *
     * @return the call back
     */
    public CallBack getCallBack() {
        return callBack;
    }

    /**
     * Sets call back.
     *
     * @param callBack the call back
     */
    public void setCallBack(CallBack callBack) {
        // The listener reads this field when the number changes, not when the row was bound, so
        // setting or replacing it affects rows already shown.
        this.callBack = callBack;
    }

    /**
     * Is subscription boolean.
     * 是否为订阅预订单
     *
     * @return the boolean
     */
    public boolean isSubscription() {
        return isSubscription;
    }

    /**
     * Sets subscription.
     * 是否为订阅预订单
     *
     * @param subscription the subscription
     */
    public void setSubscription(boolean subscription) {
        // Takes effect on rows bound after the change, so visible rows need notifyDataSetChanged
        // to pick it up.
        isSubscription = subscription;
    }

    /**
     * Is detail viewer boolean.
     *   订单详情显示
     *
     * @return the boolean
     */
    public boolean isDetailViewer() {
        return isDetailViewer;
    }

    /**
     * Sets detail viewer.
     * 设置订单详情显示
     *
     * @param detailViewer the detail viewer
     */
    public void setDetailViewer(boolean detailViewer) {
        // Like setSubscription, only rows bound after this call change; visible rows need a
        // redraw.
        isDetailViewer = detailViewer;
    }

    /**
     * The interface Call back.
     */
    public interface CallBack {
        /**
         * On refresh data.
         *
         * @param id     the id
         * @param number the number
         */
        void onRefreshData(int id, int number);
    }

    /**
     * The type View holder.
     */
    static class ViewHolder {
        @BindView(R.id.img_left)
        ImageView imgLeft;
        @BindView(R.id.text_title)
        TextView textTitle;
        @BindView(R.id.text_subtitle)
        TextView textSubtitle;
        @BindView(R.id.text_price)
        TextView textPrice;
        @BindView(R.id.numberpicker)
        NumberPicker numberPicker;
        @BindView(R.id.text_number)
        TextView text_number;

        /**
         * Instantiates a new View holder.
         *
         * @param view the view
         */
        ViewHolder(View view) {
            // ButterKnife.bind fills the @BindView fields below from the row view by their
            // resource ids.
            ButterKnife.bind(this, view);
        }


    }
}
