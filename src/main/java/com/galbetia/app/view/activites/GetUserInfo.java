/*
 * Defines the contract between a view that receives a user-info result or error text and its
 * presenter.
 */
package com.galbetia.app.view.activites;

import com.galbetia.app.view.activites.mvpbase.BasePresenter;

public interface GetUserInfo {


    interface View {
        void onLoaded(String loadSuccess);

        void onFailed(String errorMsg);

    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void requestUserInfo();
    }

}
