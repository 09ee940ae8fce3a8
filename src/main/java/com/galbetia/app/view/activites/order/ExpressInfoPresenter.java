/*
 * Presenter that fetches express info for a number from the injected repository and passes the
 * result or error on to the attached view.
 */
package com.galbetia.app.view.activites.order;

import javax.inject.Inject;

import me.privifen.domain.domain.entity.order.ExpressInfoResponse;
import me.privifen.domain.repostitory.InfoRespository;

import rx.Subscriber;

public class ExpressInfoPresenter extends ExpressInfo.Presenter {
    public InfoRespository infoRespository;

    @Inject
    public ExpressInfoPresenter(InfoRespository infoRespository) {
        this.infoRespository = infoRespository;
    }

    @Override
    void getExpressInfo(String num) {

        // No scheduler is set here, so callbacks run on whatever thread the repository's
        // observable emits on; if getView() returns null then, the callback throws.
        infoRespository.getExpressInfo(num).subscribe(new Subscriber<ExpressInfoResponse>() {
            // Completion needs no view update because onNext already delivered the response.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors go to the base presenter's handler, and the view is answered with
                // onGetInfoFailed.
                handle(e);
                getView().onGetInfoFailed(e.getMessage());
            }

            @Override
            public void onNext(ExpressInfoResponse expressInfoResponse) {
                getView().onGetInfoSuccess(expressInfoResponse);
            }
        });
    }
}
