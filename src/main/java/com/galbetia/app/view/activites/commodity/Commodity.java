/*
 * Contract for the product search screen. Presenter declares requests for search history, keyword
 * and category searches, and the category list, plus saving and clearing keywords. View receives
 * each result. onFailed takes a message, but it also works as the signal that there is no history
 * to show.
 */
package com.galbetia.app.view.activites.commodity;

import com.galbetia.app.view.activites.mvpbase.BasePresenter;

import java.util.List;

import me.privifen.domain.domain.entity.search.DivideTypeResponse;
import me.privifen.domain.domain.entity.search.SearchItem;

public interface Commodity {
    interface View {

        void onLoaded(List<String> data);

        void onSearchItemListLoaded(List<SearchItem> searchItemList);

        void onDivideTypeLoaded(DivideTypeResponse divideTypeResponse);

        void onFailed(String error);
    }

    abstract class Presenter extends BasePresenter<View> {

        abstract void requestHistorySort();

        abstract void requestSortResult(String type,String id,int page,String order);

        abstract void requestSearchResult(String keyword,int page,String order,int isDiscount);

        abstract void save(String keywords);

        abstract void clearAllHsitory();

        abstract void requestDivideReqsult();
    }
}
