/*
 * Contract for looking up express info: the presenter takes a number, and the view gets either the
 * response or an error message.
 */
package com.galbetia.app.view.activites.order;

import com.galbetia.app.view.activites.mvpbase.BasePresenter;

import me.privifen.domain.domain.entity.order.ExpressInfoResponse;

public interface ExpressInfo {
    abstract class Presenter extends BasePresenter<View> {
        abstract void getExpressInfo(String num);
    }
    interface View {
        void onGetInfoSuccess(ExpressInfoResponse response);
        void onGetInfoFailed(String errMessage);
    }
}
