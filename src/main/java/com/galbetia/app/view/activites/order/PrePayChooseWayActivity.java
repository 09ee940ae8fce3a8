package com.galbetia.app.view.activites.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galbetia.app.R;
import com.galbetia.app.view.activites.base.acitivty.BaseActivityWithTitleWrapper;
import com.galbetia.app.view.di.components.DaggerUserComponent;
import com.galbetia.app.view.di.modules.UserModule;
import com.galbetia.app.view.event.OrderCloseEvent;

import javax.inject.Inject;

import me.privifen.domain.domain.entity.order.AddressResponse;
import me.privifen.domain.domain.entity.order.MakeOrderResponse;
import me.privifen.domain.domain.entity.order.OrderViewResponse;
import me.privifen.domain.domain.entity.order.PreOrderResponse;
import me.privifen.domain.domain.viewmodel.AddressItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Pays an unpaid order from the order list: shows the amount, lets the user pick WeChat or
 * Alipay, and pays through PayPresenter the same way the checkout does.
 */
public class PrePayChooseWayActivity extends BaseActivityWithTitleWrapper implements Pay.View {
    /**
     * title is the Alipay subject (the order list passes the order number again), notifyUrl the
     * Alipay notify URL.
     */
    public static void actionStart(Context context, double amount, String orderNo, String title, String notifyUrl, boolean isSubscription) {
        Intent intent = new Intent(context, PrePayChooseWayActivity.class);
        intent.putExtra("amount", amount);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("title", title);
        intent.putExtra("notifyUrl", notifyUrl);
        intent.putExtra("isSubscription", isSubscription);
        context.startActivity(intent);
    }

    @BindView(R.id.text_total) TextView textTotal;
    @BindView(R.id.checkbox_alipay) CheckBox checkboxAlipay;
    @BindView(R.id.checkbox_wechat) CheckBox checkboxWechat;
    @BindView(R.id.btn_pay) Button btn_pay;
    @Inject PayPresenter payPresenter;
    private Unbinder unbinder;
    private double amount;
    private String orderNo;
    private String title;
    private String notifyUrl;
    private boolean isSubscription;

    @Override
    protected void initToolBar(ActionBar toolbar) {

    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
        amount = getIntent().getDoubleExtra("amount", 0);
        orderNo = getIntent().getStringExtra("orderNo");
        title = getIntent().getStringExtra("title");
        notifyUrl = getIntent().getStringExtra("notifyUrl");
        isSubscription = getIntent().getBooleanExtra("isSubscription", false);
        DaggerUserComponent.builder()
                .userModule(new UserModule())
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        payPresenter.setView(this);
        payPresenter.setActivity(this);
        EventBus.getDefault().register(this);
        textTotal.setText("￥" + amount);
    }

    @Override
    protected void bindView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected int initResId() {
        return R.layout.activity_prepay_choose_way;
    }

    @Override
    protected void unBindView() {
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.btn_pay)
    public void onPay() {
        payPresenter.requestSetSubsction(isSubscription);
        // Same choice as the checkout: Alipay only when its box is checked, WeChat otherwise.
        if (checkboxAlipay.isChecked())
            payPresenter.requestAliPay(title, title, amount + "", notifyUrl, orderNo);
        else
            payPresenter.requestWePay(orderNo);
    }

    @OnClick(R.id.view_alipay)
    public void clickAlipay() {
        if (!checkboxAlipay.isChecked()) {
            checkboxAlipay.setChecked(true);
            checkboxWechat.setChecked(false);
        }
    }

    @OnClick(R.id.view_wechat)
    public void clickWechat() {
        if (!checkboxWechat.isChecked()) {
            checkboxAlipay.setChecked(false);
            checkboxWechat.setChecked(true);
        }
    }

    /**
     * Posted by the pay result screens once the order is paid.
     */
    @Subscribe
    public void onEvent(OrderCloseEvent event) {
        finish();
    }

    @Override
    public void onPayedSucess() {
        finish();
    }

    /**
     * The pay result screens tell the user; the order stays unpaid and can be paid again here.
     */
    @Override
    public void onPayedFailed(String message) {

    }

    @Override
    public void orderView(OrderViewResponse response) {

    }

    @Override
    public void orderCreated(MakeOrderResponse makeOrderResponse) {

    }

    @Override
    public void onPreOrderResponse(PreOrderResponse response) {

    }

    @Override
    public void onAddressInit(AddressItem item) {

    }

    @Override
    public void onAddressUpdate(AddressResponse response) {

    }
}
