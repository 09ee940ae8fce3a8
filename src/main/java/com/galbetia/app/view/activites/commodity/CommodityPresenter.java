/*
 * Backs the product search screen. It calls InfoRespository for search history, keyword and
 * category search results, and the category list, and passes each result to the view. save and
 * clearAllHsitory write history without telling the view whether they succeeded. Errors on every
 * path go to the inherited handle method. The view must be attached before any request, because
 * every callback reads getView().
 */
package com.galbetia.app.view.activites.commodity;

import java.util.List;

import javax.inject.Inject;

import me.privifen.domain.domain.entity.index.SearchResponse;
import me.privifen.domain.domain.entity.search.DivideTypeResponse;
import me.privifen.domain.repostitory.InfoRespository;

import rx.Subscriber;

public class CommodityPresenter extends Commodity.Presenter {


    private InfoRespository infoRespository;

    @Inject
    public CommodityPresenter(InfoRespository infoRespository) {
        this.infoRespository = infoRespository;
    }

    @Override
    void requestHistorySort() {
        infoRespository.getSearchList().subscribe(new Subscriber<List<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
            }

            @Override
            public void onNext(List<String> strings) {


                // A null or empty history goes to onFailed with an empty message, which the view
                // uses to hide the history section.
                if (strings == null || strings.size() == 0) {
                    getView().onFailed("");
                } else {
                       getView().onLoaded(strings);
                }


            }
        });
    }

    @Override
    void requestSortResult(String type, String id, int page, String order) {
        // The argument order differs from this method's parameters: the repository receives id
        // before type.
        infoRespository.getSortResultById(id,type,page,order).subscribe(new Subscriber<SearchResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
            }

            @Override
            public void onNext(SearchResponse searchResponse) {
                // Only the item list reaches the view; a null data list is passed on as is.
                getView().onSearchItemListLoaded(searchResponse.getData());
            }
        });
    }

    @Override
    void save(String keywords) {
        infoRespository.addSearchKeyword(keywords).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
            }

            // On success the view is not told; it sees the new keyword only when
            // requestHistorySort runs again, as the activity does in onResume.
            @Override
            public void onNext(Boolean aBoolean) {

            }
        });

    }

    @Override
    void clearAllHsitory() {
        // The history section is hidden before the clear request completes, so it stays hidden
        // even if clearing fails.
        getView().onFailed("");

        infoRespository.clearAllSearchList().subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
            }

            @Override
            public void onNext(Boolean aBoolean) {

            }
        });
    }

    @Override
    void requestSearchResult(String keyword, int page, String order,int isDiscount) {
        infoRespository.getSearchResultByKeyWord(keyword,page,order,isDiscount).subscribe(new Subscriber<SearchResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
            }

            @Override
            public void onNext(SearchResponse searchResponse) {
                // Delivered the same way as sort results, so the view cannot tell which request
                // produced the list.
                getView().onSearchItemListLoaded(searchResponse.getData());
            }
        });
    }

    @Override
    void requestDivideReqsult() {
        infoRespository.getDivideType().subscribe(new Subscriber<DivideTypeResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
            }

            @Override
            public void onNext(DivideTypeResponse divideTypeResponse) {
                getView().onDivideTypeLoaded(divideTypeResponse);
            }
        });
    }
}
