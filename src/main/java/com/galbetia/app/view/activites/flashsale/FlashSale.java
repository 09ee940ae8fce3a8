/*
 * Contract between the flash sale screen and its presenter: in the presenter shown,
 * requestFlashBanner answers with onBannerLoaded, requestFlashData with onFlashSaleLoaded, and
 * requestMoreData with onFlashSaleLoadedMore or onLoadFailed.
 */
package com.galbetia.app.view.activites.flashsale;

import com.galbetia.app.view.activites.mvpbase.BasePresenter;

import java.util.List;

import me.privifen.domain.domain.entity.flashsale.FlashSaleBannerResponse;
import me.privifen.domain.domain.entity.flashsale.FlashSaleResponse;

public interface FlashSale {

    interface View{

        void onBannerLoaded(List<String> bannerImages, FlashSaleBannerResponse flashSaleBannerResponses);

        void onFlashSaleLoaded(FlashSaleResponse flashSaleResponses);

        void onFlashSaleLoadedMore(FlashSaleResponse flashSaleResponses);

        void onLoadFailed();

    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * The request methods are package-private, so only classes in this package can implement
         * or call them.
         */
        abstract void requestFlashBanner();

        abstract void requestFlashData();

        abstract void requestMoreData();
    }
}
