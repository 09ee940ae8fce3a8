/*
 * Contract that pairs the index screen's View callbacks with the Presenter that fetches its data.
 * The Presenter is bound to a View through BasePresenter, issues the requests, and reports each
 * result back through these View methods.
 */
package com.galbetia.app.view.fragments.index;

import com.galbetia.app.view.activites.mvpbase.BasePresenter;

import java.util.List;

import me.privifen.domain.domain.entity.UserInfoResponse;
import me.privifen.domain.domain.entity.index.Recommend;
import me.privifen.domain.domain.entity.index.XiuYiXiuResponse;

public interface IndexInfo {
    interface View {
        void onDataInfoLoaded(me.privifen.domain.domain.entity.index.IndexInfo info, List<String> bannerImages);

        void onDataLoadMore(Recommend recommend);

        void onXiuYiXiuInfoLoaded(XiuYiXiuResponse xiuYiXiuResponse);

        void onDataLoadedFailed();

        void UserInfoResponse(UserInfoResponse userInfoResponse);
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void requestIndexData();

        abstract void requestLoadmore();

        /**
         * Coordinates are passed as strings, longitude first and then latitude, straight through
         * to the repository.
         */
        abstract void requestXiuYXiu(String lon, String lat);
    }
}
