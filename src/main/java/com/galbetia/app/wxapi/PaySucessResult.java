package com.galbetia.app.wxapi;

import com.galbetia.app.view.activites.mvpbase.BasePresenter;

import me.privifen.domain.domain.entity.PaySucesssResponse;

/**
 * Contract between the payment-result screen and its presenter.
 */
public interface PaySucessResult {
    interface View {
        void onPaySucessLoaded(PaySucesssResponse message);
    }

    /**
     * Public, since the result screen lives in another package.
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void requestSuscessInfo(String orderNo);
    }
}
