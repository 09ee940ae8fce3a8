/*
 * Loads banner and paged flash sale data from InfoRespository and hands the results to the view
 * set through setView. Pages are numbered from 1 with interval items each; index holds the next
 * page to ask for, is reset by requestFlashData and is advanced after each delivered page, so
 * requestMoreData depends on a first load having run.
 */
package com.galbetia.app.view.activites.flashsale;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.privifen.domain.domain.entity.flashsale.FlashSaleBannerResponse;
import me.privifen.domain.domain.entity.flashsale.FlashSaleResponse;
import me.privifen.domain.repostitory.InfoRespository;

import rx.Subscriber;

public class FlashSalePresener extends FlashSale.Presenter {

    private InfoRespository infoRespository;
    /**
     * Page size sent with every list request and read by the activity to spot a short final page;
     * because it is static and mutable, a change affects every instance.
     */
    public static int interval = 10;

    private int index = 1;

    @Inject
    public FlashSalePresener(InfoRespository infoRespository) {
        this.infoRespository = infoRespository;
    }

    @Override
    void requestFlashBanner() {
        infoRespository.getFlashBanner().subscribe(new Subscriber<FlashSaleBannerResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
            }

            @Override
            public void onNext(FlashSaleBannerResponse flashSaleBannerResponses) {
                List<String> bannerImages = new ArrayList<String>();
                // A null response or empty data leaves bannerImages empty; the view is still
                // called, with the response as received, null included.
                if (flashSaleBannerResponses!=null && flashSaleBannerResponses.getData().size()>0){
                    // Image URLs are collected in data order, which keeps image n matched to entry
                    // n for the activity's click handler.
                    for (int i=0;i<flashSaleBannerResponses.getData().size();i++){
                        bannerImages.add(flashSaleBannerResponses.getData().get(i).getImg());
                    }
                }
                getView().onBannerLoaded(bannerImages,flashSaleBannerResponses);
            }
        });
    }

    @Override
    void requestFlashData() {
        // Reset so that a refresh always starts from page 1, whatever pages were loaded before.
        index = 1;
        infoRespository.getFlashSaleList(index,interval).subscribe(new Subscriber<FlashSaleResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
            }

            @Override
            public void onNext(FlashSaleResponse flashSaleResponse) {
                getView().onFlashSaleLoaded(flashSaleResponse);
                // Advanced only after the view has the page: after the first page index is 2, so
                // the next requestMoreData asks for page 2 with 10 items.
                index++;
            }
        });
    }

    @Override
    void requestMoreData() {
        infoRespository.getFlashSaleList(index,interval).subscribe(new Subscriber<FlashSaleResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
                e.printStackTrace();
                // Unlike the other two requests, a failed extra page also reports onLoadFailed so
                // the view can stop paging; index is not advanced, so a later request asks for the
                // same page.
                getView().onLoadFailed();
            }

            @Override
            public void onNext(FlashSaleResponse flashSaleResponse) {
                getView().onFlashSaleLoadedMore(flashSaleResponse);
                index++;
            }
        });
    }
}
