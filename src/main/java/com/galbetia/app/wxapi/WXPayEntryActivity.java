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
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import javax.inject.Inject;

import me.privifen.data.url.Constants;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat starts this screen with the result of a payment. Paid opens the result screen for the
 * order recorded in orderNumber; anything else says the payment was not completed, and the order
 * stays unpaid in the order list.
 */
public class WXPayEntryActivity extends BaseActivityWithTitleWrapper implements IWXAPIEventHandler {
    /**
     * Set by the pay presenter (and the checkout) before WeChat is called.
     */
    public static String orderNumber;
    public static boolean isSubscription;
    @Inject
    PaySucessPresenter presenter;
    private IWXAPI api;

    @Override
    protected void initToolBar(ActionBar toolbar) {

    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
        DaggerInfoComponent.builder().infoModule(new InfoModule()).applicationComponent(getApplicationComponent()).build().inject(this);
        api = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID);
        api.handleIntent(getIntent(), this);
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

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new OrderCloseEvent());
            PaySucessActivity.actionStart(this, isSubscription, orderNumber);
            finish();
        } else {
            showMessageWithDissmissFinish(getString(R.string.Pay_not_completed), null);
        }
    }
}
