/*
 * For an order number, subscribes to the repository and forwards each response to the view's
 * onPaySucessLoaded.
 */
package com.galbetia.app.wxapi;

import javax.inject.Inject;

import me.privifen.domain.domain.entity.PaySucesssResponse;
import me.privifen.domain.repostitory.InfoRespository;

import rx.Subscriber;

/**
 * Loads the paid order's summary and the recommended wines from app/done.
 */
public class PaySucessPresenter extends PaySucessResult.Presenter {
    private InfoRespository infoRespository;

    @Inject
    public PaySucessPresenter(InfoRespository infoRespository) {
        this.infoRespository = infoRespository;
    }

    @Override
    public void requestSuscessInfo(String orderNo) {
        // orderNo is passed on as received.
        infoRespository.getPaySucesssResponse(orderNo).subscribe(new Subscriber<PaySucesssResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Failure goes only to the inherited handle; the view gets no callback, so it
                // keeps what it showed before.
                handle(e);
            }

            @Override
            public void onNext(PaySucesssResponse paySucesssResponse) {
                getView().onPaySucessLoaded(paySucesssResponse);
            }
        });
    }
}
