package com.galbetia.app.wxapi;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;

import com.galbetia.app.R;
import com.galbetia.app.view.activites.base.acitivty.BaseActivityWithTitleWrapper;
import com.galbetia.app.view.activites.payresult.PaySucessActivity;
import com.galbetia.app.view.di.components.DaggerInfoComponent;
import com.galbetia.app.view.di.modules.InfoModule;
import com.galbetia.app.view.event.OrderCloseEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Alipay's result, started by the pay presenter with the extras resultStatus, orderNo and
 * isSubscription. "9000" is paid and opens the result screen; anything else says the payment was
 * not completed, and the order stays unpaid.
 */
public class AliPayEntryActivity extends BaseActivityWithTitleWrapper {
    @Inject
    PaySucessPresenter presenter;

    @Override
    protected void initToolBar(ActionBar toolbar) {

    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
        DaggerInfoComponent.builder().infoModule(new InfoModule()).applicationComponent(getApplicationComponent()).build().inject(this);
        String resultStatus = getIntent().getStringExtra("resultStatus");
        if ("9000".equals(resultStatus)) {
            EventBus.getDefault().post(new OrderCloseEvent());
            PaySucessActivity.actionStart(this, getIntent().getBooleanExtra("isSubscription", false), getIntent().getStringExtra("orderNo"));
            finish();
        } else {
            showMessageWithDissmissFinish(getString(R.string.Pay_not_completed), null);
        }
    }

    @Override
    protected void bindView(View view) {

    }

    @Override
    protected int initResId() {
        return R.layout.layout_pay_entry;
    }

    @Override
    protected void unBindView() {

    }
}
