/*
 * Loading-state callbacks for views; BasePresenter.handle calls ondissmissLoading on errors.
 */
package com.galbetia.app.view.activites.mvpbase;

/**
 * Base View
 */
@SuppressWarnings("unused")
public interface BaseView {
    void onLoading();

    void ondissmissLoading();
}
