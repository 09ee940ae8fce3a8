/*
 * Contract between the product detail screen and its presenter: the presenter declares loading,
 * favouriting and sharing, and reports results through the View callbacks.
 */
package com.galbetia.app.view.activites.order;

import com.galbetia.app.view.activites.mvpbase.BasePresenter;

import me.privifen.domain.domain.entity.order.CommodityDetailResponse;

/**
 * Detail
 */
@SuppressWarnings("unused")
public interface Detail {

    abstract class Presenter extends BasePresenter<View> {
        abstract void loadCommodityInfo(String id,boolean isFlashSale);

        abstract void addToFavour();

        abstract void shareThisPage(String id);
    }

    interface View {

        void onShare();

        void onCommodityDetialLoaded(CommodityDetailResponse response);

    }
}
