/*
 * Runs the checkout screen: it prices an order, collects an address, a receipt choice and a
 * payment method, creates the order and starts payment. The launch extras choose a mode in
 * initOnCreate: a single product (productId and number), a subscription (id and month), or
 * otherwise the multi-product path from the shop car. Each mode sends its own pre-order request to
 * PayPresenter. Results come back through the Pay.View and ShopCar.View callbacks.
 * onPreOrderResponse stores the pre-order and its amount, onAddressInit and the SelectAddrEvent
 * handler set the address and request freight, and onAddressUpdate folds that freight into money.
 * Tapping pay needs both a pre-order and an address; orderCreated then starts Alipay or WeChat Pay
 * and clears the selected cart items. The EventBus registration lasts from initOnCreate until
 * onDestroy.
 */
package com.galbetia.app.view.activites.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.galbetia.app.R;
import com.galbetia.app.view.activites.account.address.ChooseAddrActivity;
import com.galbetia.app.view.activites.base.acitivty.BaseActivityWithTitleWrapper;
import com.galbetia.app.view.adapters.OrderDetailCommodityAdapter;
import com.galbetia.app.view.di.components.DaggerUserComponent;
import com.galbetia.app.view.di.modules.UserModule;
import com.galbetia.app.view.event.Event;
import com.galbetia.app.view.event.OrderCloseEvent;
import com.galbetia.app.view.event.SelectAddrEvent;
import com.galbetia.app.view.event.ShopCarChangedEvent;
import com.galbetia.app.view.fragments.shopcar.ShopCar;
import com.galbetia.app.view.fragments.shopcar.ShopPresenter;
import com.galbetia.app.wxapi.WXPayEntryActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import me.privifen.domain.domain.entity.order.AddressResponse;
import me.privifen.domain.domain.entity.order.MakeOrderResponse;
import me.privifen.domain.domain.entity.order.OrderViewResponse;
import me.privifen.domain.domain.entity.order.PreOrderResponse;
import me.privifen.domain.domain.entity.order.ProductItem;
import me.privifen.domain.domain.request.order.PreCreateOrderIdRequest;
import me.privifen.domain.domain.viewmodel.AddressItem;
import me.privifen.domain.domain.viewmodel.ShopCarData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PrePayActivity extends BaseActivityWithTitleWrapper implements Pay.View ,ShopCar.View{
    /**
     * Mode codes stored in code. initOnCreate assigns one of the first three, based on the launch
     * extras.
     */
    public static int CODE_SINGLE_COMMODITY=101;
    public static int CODE_MULTI_COMMODITY=102;
    public static int CODE_SUBSCRIPTION=103;
    public static int CODE_ORDER_DETAIL=104;
    /**
     * -1 means no subscription id. While either subsid or subsmonth is -1, isSubscription returns
     * false.
     */
    private  int subsid=-1;
    private  boolean isFlashSale;
    /**
     * Sends only the flash-sale flag. productId and number then default to -1, so initOnCreate
     * takes the multi-commodity branch.
     */
    public static void actionStart(Context context, boolean isFlashSale) {
        Intent intent = new Intent(context, PrePayActivity.class);
        intent.putExtra("isFlashSale",isFlashSale);
        context.startActivity(intent);
    }
    /**
     * Single-product launch. id and count become productId and number, and both must differ from
     * -1 for isSingleOrder to hold.
     */
    public static void actionStart(Context context, int id,int count,boolean isFlashSale) {
        Intent intent = new Intent(context, PrePayActivity.class);
        intent.putExtra("productId",id);
        intent.putExtra("number",count);
        intent.putExtra("isFlashSale",isFlashSale);
        context.startActivity(intent);
    }
    /**
     * Sets only orderId. Neither the single-product nor the subscription extras are present, so
     * initOnCreate takes the multi-commodity branch for this launch.
     */
    public static void actionStart(Context context,String orderId) {
        Intent intent = new Intent(context, PrePayActivity.class);
        intent.putExtra("orderId",orderId);
        context.startActivity(intent);
    }
    /**
     * id and month travel as strings. initOnCreate parses them with Integer.valueOf, so
     * non-numeric text throws NumberFormatException.
     */
    public static void actionStart(Context context, String id,String month) {
        Intent intent = new Intent(context, PrePayActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("month",month);
        context.startActivity(intent);
    }
    private int subsmonth=-1;
    private int productId;
    /**
     * Stays -1 until initOnCreate picks a mode. Pay and address handling compare it against
     * CODE_SUBSCRIPTION and CODE_MULTI_COMMODITY.
     */
    private int code=-1;
    private int number;
    private String orderId;
    private Unbinder unbinder;
    @BindView(R.id.scrollview)
    ScrollView scrollView;
    @BindView(R.id.text_name) TextView textName;
    @BindView(R.id.text_phone)
    TextView textPhone;
    @BindView(R.id.text_address) TextView textAddress;
    @BindView(R.id.view_address_hasdata) LinearLayout viewAddressHasdata;
    @BindView(R.id.view_address_empty) LinearLayout viewAddressEmpty;
    @BindView(R.id.listview_commodity)ListView listviewCommodity;
    @BindView(R.id.view_recepit_tap) LinearLayout viewRecepitTap;
    @BindView(R.id.text_freight) TextView textFreight;
    @BindView(R.id.text_discount)TextView textDiscount;
    @BindView(R.id.text_total)TextView textTotal;
    @BindView(R.id.edit_recept)EditText edit_recept;
    @BindView(R.id.text_unit)TextView text_unit;
    @BindView(R.id.btn_pay)Button btn_pay;
    @BindView(R.id.switch_button)SwitchButton switch_button;
    @BindView(R.id.view_receipt_info)View view_receipt_info;
    @BindView(R.id.checkbox_alipay)CheckBox checkboxAlipay;
    @BindView(R.id.checkbox_wechat)CheckBox checkboxWechat;
    @BindView(R.id.text_first_total)TextView text_first_total;
    private AddressItem addressItem;
    @Inject PayPresenter payPresenter;
    @Inject
    ShopPresenter shopPresenter;
    /**
     * Amount shown to the user and sent to Alipay: the pre-order's amount, plus the freight of the
     * address last priced.
     */
    private double money;
    private PreOrderResponse preOrderResponse;
    /**
     * The order lines sent with the pre-order and create-order requests. The single-product branch
     * adds one entry, multi mode copies the list from the first pre-order response, and quantity
     * changes edit the entries in place.
     */
    private List<PreCreateOrderIdRequest.OrderInfoEntity> orderInfoEntityList= new ArrayList<>();
    private List<ShopCarData> shopCarDataList;
    @Override
    protected void initToolBar(ActionBar toolbar) {

    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
        // The loading dialog stays up until onPreOrderResponse dismisses it.
        dialogHelper.show();
        productId=getIntent().getIntExtra("productId",-1);
        number=getIntent().getIntExtra("number",-1);
        orderId=getIntent().getStringExtra("orderId");
        // Parsed only when the extra is present; a missing extra leaves subsid or subsmonth at -1.
        String id=getIntent().getStringExtra("id");
        if (id!=null)
            subsid=Integer.valueOf(id);
        String month=getIntent().getStringExtra("month");
        if (month!=null)
            subsmonth=Integer.valueOf(month);
        isFlashSale=getIntent().getBooleanExtra("isFlashSale",false);
        // Injection has to come before setView and the requests below, because payPresenter and
        // shopPresenter stay null until it runs.
        DaggerUserComponent.builder()
                .userModule(new UserModule())
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        payPresenter.setView(this);
        shopPresenter.setView(this);
        EventBus.getDefault().register(this);
        // Resets the subscription flag to false. The subscription branch sets it back to true
        // before sending its request.
        payPresenter.requestSetSubsction(false);
        // The single-product check runs first, so if both the single-product and subscription
        // extras were present, the single-product path would win.
        if (isSingleOrder()) {
            code=CODE_SINGLE_COMMODITY;
            PreCreateOrderIdRequest.OrderInfoEntity request=new PreCreateOrderIdRequest.OrderInfoEntity();
            request.setCount(number);
            request.setId(productId);
            // Type 1 marks the line as a flash-sale item and type 0 as a normal one.
            if(isFlashSale)
                request.setType(1);
            else
                request.setType(0);
            orderInfoEntityList.add(request);
            payPresenter.requestPreCreatedOrderNew(orderInfoEntityList);
        }else if(isSubscription()){
            code=CODE_SUBSCRIPTION;
            payPresenter.requestSetSubsction(true);
            payPresenter.requestPreSubmitSubsOrder(subsid,subsmonth);
        }else {
            code=CODE_MULTI_COMMODITY;
            // The order lines are unknown at this point. onPreOrderResponse copies them from the
            // response while the list is still empty.
            payPresenter.requestCreateOrder(isFlashSale);
        }
    }

    @Override
    protected void bindView(View view) {
        // The returned Unbinder is kept so that unBindView can clear the bindings and listeners.
        unbinder=ButterKnife.bind(this,view);
    }

    @Override
    protected int initResId() {
        return R.layout.oder_prepay;
    }

    @Override
    protected void unBindView() {
       // The null check covers unBindView running when bindView never did.
       if (unbinder!=null)
           unbinder.unbind();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.view_address,R.id.btn_pay})
    public void  onClick(View view){
        switch (view.getId()){
            case R.id.view_address:
                ChooseAddrActivity.actionStart(this,ChooseAddrActivity.CHOOSE_MODE);
                break;
            case R.id.btn_pay:
                // Both values must be present. addressItem is set only by onAddressInit or by a
                // SelectAddrEvent that carries a non-null address.
                if (preOrderResponse==null||addressItem==null) {
                    showMessage(getString(R.string.Prepay_enter_address));
                }else {
                    String recepit = edit_recept.getText().toString();
                    // Receipt text is sent only while the switch is on. When it is off, an empty
                    // string is sent even if text was typed.
                    if (!switch_button.isChecked()) recepit = "";
                    // Blocks double taps for 2000 ms so the same order is not created twice.
                    // The null check covers the view being unbound before the delay ends.
                    btn_pay.setEnabled(false);
                    btn_pay.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(btn_pay!=null)
                                btn_pay.setEnabled(true);
                        }
                    },2000);
                    // A subscription order is built from subsid and subsmonth instead of order
                    // lines. In both branches the address is sent as the city joined directly to
                    // the location info.
                    if (code==CODE_SUBSCRIPTION)
                        payPresenter.requestSubsCreatedOrderNew(subsid,subsmonth,addressItem.name,addressItem.city+addressItem.getLocationInfo(),addressItem.getMobile(),recepit);
                    else{
                        payPresenter.requestCreatedOrderNew(orderInfoEntityList, addressItem.name, addressItem.city+addressItem.getLocationInfo(), addressItem.getMobile(), recepit);
                    }
                }
                break;
            // Any other id only shows a wait message, and only while no pre-order has arrived.
            default:
                if (preOrderResponse==null)
                    showMessage(getString(R.string.Prepay_enter_waiting_refresh));
                break;
        }

    }
    @Subscribe
    public void onEvent(Event event) {
        // Only SelectAddrEvent is acted on here; any other Event reaching this method is ignored.
        if (event instanceof SelectAddrEvent) {
            SelectAddrEvent selectAddrEvent = (SelectAddrEvent) event;
            if (selectAddrEvent.addressItem != null) {
                addressItem=selectAddrEvent.addressItem;
                viewAddressHasdata.setVisibility(View.VISIBLE);
                viewAddressEmpty.setVisibility(View.GONE);
                textName.setText(selectAddrEvent.addressItem.getName());
                textPhone.setText(selectAddrEvent.addressItem.getMobile());
                textAddress.setText(selectAddrEvent.addressItem.getCity()+selectAddrEvent.addressItem.getLocationInfo());
                // Freight is requested only once a pre-order exists, because onAddressUpdate adds
                // the freight to that pre-order's amount.
                if (preOrderResponse!=null)
                    payPresenter.requestUpdateAddress(selectAddrEvent.addressItem.getCity()+selectAddrEvent.addressItem.getLocationInfo());
            } else {
                // A null address shows the empty view but leaves addressItem at its earlier value.
                viewAddressHasdata.setVisibility(View.GONE);
                viewAddressEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPayedSucess() {

    }

    @Override
    public void onPayedFailed(String msg) {

    }

    @Override
    public void orderCreated(MakeOrderResponse order) {
        Toast.makeText(this,getString(R.string.Prepay_commit_sucess), Toast.LENGTH_LONG).show();
        // The order number is written to a static field on WXPayEntryActivity, which holds it
        // beyond this screen's lifetime.
        WXPayEntryActivity.orderNumber=order.getData().getOrderNo();
        if (code==CODE_SUBSCRIPTION)
            payPresenter.requestSetSubsction(true);
        else
            payPresenter.requestSetSubsction(false);
        // Alipay receives money rounded half-up to two places; for example, 110.005 is sent as
        // "110.01". Otherwise WeChat Pay is called with only the order number, which also happens
        // when neither box is checked.
        if(checkboxAlipay.isChecked())
            payPresenter.requestAliPay(order.getData().getTitle(), order.getData().getTitle(), BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP).toPlainString(), order.getData().getNotifyUrl(),order.getData().getOrderNo());
        else
            payPresenter.requestWePay(order.getData().getOrderNo());
        //删除购物车
        shopPresenter.deleteShopCar(shopCarDataList);
        // shopCarDataList comes from onGetSelectedProduct, which answers the getAllSelected call
        // made in multi-commodity mode. The ShopCarChangedEvent tells other subscribers that the
        // cart has changed.
        EventBus.getDefault().post(new ShopCarChangedEvent());
    }

    @Override
    public void orderView(OrderViewResponse order) {

    }

    @Override
    public void onAddressUpdate(AddressResponse selectedAddress) {
         // Subscriptions carry no freight: money is shown unchanged.
         if (code==CODE_SUBSCRIPTION) {
             textFreight.setText(getString(R.string.Order_list_trans_free));
             textTotal.setText("￥" + money);
             text_first_total.setText("￥" + money);
             text_unit.setText(getString(R.string.Order_list_trans_free));
         }else {
             // Example: amount 100 with freight 10 gives money 110; a second address with freight
             // 20 gives 120.
             money=preOrderResponse.getData().getAmount()+selectedAddress.getData().getFreight();
             textFreight.setText("￥" + selectedAddress.getData().getFreight());
             textTotal.setText("￥" + money);
             text_first_total.setText("￥" + money);
             // The freight label is followed by the amount and a closing parenthesis.
             text_unit.setText(getString(R.string.Prepayviewer_fregiht)+selectedAddress.getData().getFreight()+")");
         }
    }

    @Override
    public void onAddressInit(AddressItem selectedAddress) {
        if(selectedAddress!=null) {
            addressItem=selectedAddress;
            viewAddressHasdata.setVisibility(View.VISIBLE);
            viewAddressEmpty.setVisibility(View.GONE);
            textName.setText(selectedAddress.getName());
            textPhone.setText(selectedAddress.getMobile());
            textAddress.setText(selectedAddress.getCity()+selectedAddress.getLocationInfo());
            if (preOrderResponse!=null)
                payPresenter.requestUpdateAddress(selectedAddress.getCity()+selectedAddress.getLocationInfo());
        }
    }

    @Override
    public void onPreOrderResponse(PreOrderResponse response) {
        // In multi mode, only the first response supplies the order lines. Later re-pricing keeps
        // the edited list because it is no longer empty.
        if (code==CODE_MULTI_COMMODITY && orderInfoEntityList.size()==0)
            orderInfoEntityList=response.getOrderInfoEntities();
        preOrderResponse = response;
        // money is reset to the amount without freight. Freight is added again only when a later
        // onAddressUpdate arrives.
        money=response.getData().getAmount();
        textDiscount.setText("￥ "+response.getData().getSaved());
        textTotal.setText("￥"+response.getData().getAmount());
        text_unit.setText(getResources().getString(R.string.Prepay_no_trans_fee));
        // Each response installs a new listener, which replaces the previous one. The listener
        // toggles the receipt fields with the switch.
        switch_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    view_receipt_info.setVisibility(View.VISIBLE);
                else
                    view_receipt_info.setVisibility(View.GONE);
            }
        });
        // Each multi-mode response asks for the selected cart items again, which refreshes
        // shopCarDataList before any order is created.
        if (code==CODE_MULTI_COMMODITY)
            shopPresenter.getAllSelected();
        // Without a goods list, the adapter and list stay as they were, but the dialog is still
        // dismissed below.
        if (response.getData()!=null && response.getData().getGoodsList()!=null) {
            OrderDetailCommodityAdapter adapter = new OrderDetailCommodityAdapter(this, response.getData().getGoodsList(),this);
            if (code==CODE_SUBSCRIPTION)
                adapter.setSubscription(true);
            adapter.setCallBack(new OrderDetailCommodityAdapter.CallBack() {
                @Override
                public void onRefreshData(int productId, int count) {

                    // In subscription mode the count is a number of months. It is stored in
                    // subsmonth so that the later create request uses it, and the pre-order is
                    // requested again.
                    if (code==CODE_SUBSCRIPTION) {
                        subsmonth=count;
                       payPresenter.requestPreSubmitSubsOrder(subsid, count);
                    }else {
                        if (orderInfoEntityList != null) {
                            // Only the first line with a matching id is updated, and then the
                            // whole list is re-priced. If no line matches, no request is sent.
                            for (PreCreateOrderIdRequest.OrderInfoEntity orderInfoEntity : orderInfoEntityList) {
                                if (orderInfoEntity.getId()==productId){
                                    orderInfoEntity.setCount(count);
                                    payPresenter.requestPreCreatedOrderNew(orderInfoEntityList);
                                    break;
                                }
                            }
                        }
                    }
                }
            });
            listviewCommodity.setAdapter(adapter);
            // The list sits inside a ScrollView, so its height is set to show every row at once.
            setListViewHeightBasedOnChildren(listviewCommodity);
            // Returns the view to the top after the list has grown.
            scrollView.scrollTo(0, 0);
        }
        dialogHelper.dismiss();
    }

    @Override
    public void onLoadProducts(List<ShopCarData> data, ProductItem freeGift) {

    }

    @Override
    public void onLoadProductsSuccess() {

    }

    @Override
    public void onLoadProductsFailed() {

    }

    @Override
    public void onUpdateProduct(int id) {

    }

    @Override
    public void onGetSelectedProduct(List<ShopCarData> selectedProducts) {
        shopCarDataList=selectedProducts;
    }

    @Override
    public void onSelectedAll() {

    }

    @Override
    public void onAllSelected(boolean isAllSelected) {

    }

    /**
     * Measures each row with unspecified specs, then adds the dividers and 5 extra pixels. For
     * example, three rows of 100 px with 1 px dividers give 300 + 2 + 5 = 307. An empty adapter
     * with a 1 px divider gives 0 - 1 + 5 = 4.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        params.height=params.height+5;
        listView.setLayoutParams(params);
    }
    public boolean isSubscription(){
        // Both subscription extras must be present and parse to values other than -1.
        return subsid!=-1&&subsmonth!=-1;
    }
    public boolean isSingleOrder(){
        // Both values come from the single-product actionStart; either one at -1 selects another
        // mode.
        return productId!=-1&&number!=-1;
    }
    public boolean isOrderDetail(){
        // True only for the launch that carries orderId.
        return orderId!=null;
    }
    @Subscribe
    public void onEvent(OrderCloseEvent event){
        finish();
    }
    /**
     * Alipay and WeChat behave as a radio pair. Tapping the unchecked one checks it and unchecks
     * the other, while tapping the checked one does nothing, so the choice cannot be cleared here.
     */
    @OnClick(R.id.view_alipay)
    public void clickAlipay(){
       if (!checkboxAlipay.isChecked()){
           checkboxAlipay.setChecked(true);
           checkboxWechat.setChecked(false);
       }
    }
    /**
     * Mirror of clickAlipay: this checks WeChat and unchecks Alipay, but only if WeChat is not
     * already checked.
     */
    @OnClick(R.id.view_wechat)
    public void clickWechat(){
        if (!checkboxWechat.isChecked()) {
            checkboxAlipay.setChecked(false);
            checkboxWechat.setChecked(true);
        }
    }
}
