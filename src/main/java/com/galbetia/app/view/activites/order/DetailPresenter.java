/*
 * Presenter for the product detail screen: it subscribes to repository observables, passes loaded
 * detail to the view, and on share fetches sharing data and opens the ShareSDK one-key share
 * panel. Errors from both calls go to BasePresenter.handle. setView must be called before any
 * load, since onNext calls getView directly.
 */
package com.galbetia.app.view.activites.order;

import android.content.Context;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.galbetia.app.R;

import javax.inject.Inject;

import me.privifen.domain.domain.entity.order.CommodityDetailResponse;
import me.privifen.domain.domain.entity.order.SharingResonse;
import me.privifen.domain.repostitory.InfoRespository;

import rx.Subscriber;

@SuppressWarnings("ALL")
public class DetailPresenter extends Detail.Presenter {

    private InfoRespository infoRespository;
    private Context context;

    @Inject
    public DetailPresenter(InfoRespository infoRespository, Context context) {
        this.infoRespository = infoRespository;
        this.context = context;
    }

    @Override
    void loadCommodityInfo(String id,boolean isFlashSale) {
        // No scheduler is set here, so the callbacks run on whatever thread the repository's
        // observable emits on.
        infoRespository.getCommodityDetailResponse(id,isFlashSale)
                .subscribe(new Subscriber<CommodityDetailResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        handle(e);
                    }

                    @Override
                    public void onNext(CommodityDetailResponse response) {
                        // The view must still be set when the response arrives; getView is not
                        // checked for null.
                        getView().onCommodityDetialLoaded(response);
                    }
                });
    }

    @Override
    void addToFavour() {

    }

    @Override
    void shareThisPage(String id) {
        infoRespository.getSharingResponse(id).subscribe(new Subscriber<SharingResonse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
            }

            @Override
            public void onNext(SharingResonse sharingResonse) {
                // The SDK is initialised on every share, before the panel is built.
                ShareSDK.initSDK(context);
                OnekeyShare oks = new OnekeyShare();
                oks.disableSSOWhenAuthorize();

                // Title and comment take the product name, the text takes getName_english, and the
                // title, page and site links all use the same URL.
                oks.setTitle(sharingResonse.getData().getName());
                oks.setTitleUrl(sharingResonse.getData().getUrl());
                oks.setText(sharingResonse.getData().getName_english());
                oks.setImageUrl(sharingResonse.getData().getPicture());

                oks.setUrl(sharingResonse.getData().getUrl());
                oks.setComment(sharingResonse.getData().getName());
                // The site name is the app's own name resource.
                oks.setSite(context.getString(R.string.app_name));
                oks.setSiteUrl(sharingResonse.getData().getUrl());
                // 启动分享GUI
                oks.show(context);
            }
        });
    }
}
