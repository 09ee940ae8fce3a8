/*
 * Fetches index screen data from InfoRespository through RxJava subscribers and pushes each result
 * to the bound view: the index with its banner image URLs, further recommendation pages, and
 * results for a location. Refresh and load-more share a page counter. Refresh resets it to 2, and
 * only a delivered page advances it. Every error goes to the inherited handle method.
 */
package com.galbetia.app.view.fragments.index;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.privifen.domain.domain.entity.index.Recommend;
import me.privifen.domain.domain.entity.index.XiuYiXiuResponse;
import me.privifen.domain.repostitory.InfoRespository;

import rx.Subscriber;

public class IndexPresenter extends IndexInfo.Presenter {

    private InfoRespository infoRespository;

    /**
     * Page that the next load-more requests; it begins at 2.
     */
    private int index = 2;//请求数据的页面

    @Inject
    public IndexPresenter(InfoRespository infoRespository) {
        this.infoRespository = infoRespository;
    }

    @Override
    void requestIndexData() {
        // Reset first, so the next load-more after a refresh asks for page 2 again.
        index = 2;
        infoRespository.getIndexInfo().subscribe(new Subscriber<me.privifen.domain.domain.entity.index.IndexInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
            }

            @Override
            public void onNext(me.privifen.domain.domain.entity.index.IndexInfo info) {
                // Banner image URLs in banner order; an empty banner list gives an empty list.
                List<String> bannerImages = new ArrayList<>();
                for (int i = 0; i < info.getData().getBanner().size(); i++) {
                    bannerImages.add(info.getData().getBanner().get(i).getImg());
                }
                getView().onDataInfoLoaded(info, bannerImages);
            }
        });
    }

    @Override
    void requestLoadmore() {
        // The page number is sent as a string, so an index of 3 is sent as "3".
        infoRespository.getTopSaleByIndex("" + index).subscribe(new Subscriber<Recommend>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
            }

            @Override
            public void onNext(Recommend recommend) {

                getView().onDataLoadMore(recommend);
                // Incremented only after delivery, so after an error the next call retries the
                // same page.
                index++;

            }
        });
    }

    @Override
    void requestXiuYXiu(String lon, String lat) {
        infoRespository.getXiuYiXiuInfo(lon, lat).subscribe(new Subscriber<XiuYiXiuResponse>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
            }

            @Override
            public void onNext(XiuYiXiuResponse xiuYiXiuResponse) {
                getView().onXiuYiXiuInfoLoaded(xiuYiXiuResponse);
            }

        });
    }

}
