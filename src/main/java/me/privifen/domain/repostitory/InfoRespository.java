package me.privifen.domain.repostitory;

import java.util.List;

import me.privifen.domain.domain.entity.PaySucesssResponse;
import me.privifen.domain.domain.entity.UpdateResponse;
import me.privifen.domain.domain.entity.flashsale.FlashSaleBannerResponse;
import me.privifen.domain.domain.entity.flashsale.FlashSaleResponse;
import me.privifen.domain.domain.entity.index.IndexInfo;
import me.privifen.domain.domain.entity.index.Recommend;
import me.privifen.domain.domain.entity.index.SearchResponse;
import me.privifen.domain.domain.entity.index.XiuYiXiuResponse;
import me.privifen.domain.domain.entity.order.CommodityDetailResponse;
import me.privifen.domain.domain.entity.order.ExpressInfoResponse;
import me.privifen.domain.domain.entity.order.ProductItem;
import me.privifen.domain.domain.entity.order.SharingResonse;
import me.privifen.domain.domain.entity.search.DivideTypeResponse;
import me.privifen.domain.domain.request.order.ShopCarRequest;
import me.privifen.domain.domain.viewmodel.SortData;
import me.privifen.domain.domain.viewmodel.commodity.CommodityItem;
import me.privifen.domain.domain.viewmodel.restaurant.RestaurantList;

import rx.Observable;

/**
 * Data source for catalogue, search, order-info and flash-sale queries; every call returns an
 * Observable, so no work runs until it is subscribed.
 */
public interface InfoRespository {
   public  Observable<UpdateResponse> getIsCompulsoryUpdate();

    /**
     * The guest flag chooses the not-logged-in form of the detail request.
     */
    Observable<CommodityDetailResponse> getCommodityDetailResponse(String commodityId,boolean guest);

    /**
     * Replaces the stored search history with the given list and emits whether that succeeded.
     */
    Observable<Boolean> updateHistory(List<String> data);

    Observable<Boolean> addHistoryRecord(String keyword);

    Observable<Boolean> clearAllSearchList();

    Observable<List<String>> getSearchList();

    Observable<String> searchSort(String sort,String searchKeyword);

    /**
     * Order is an int here but the sort key is a string; callers pass both separately to choose
     * sort field and direction.
     */
    Observable<SearchResponse> getSearchResultByKeyWord(String sort, int order, String keyWord, int pageNo);

    Observable<IndexInfo> getIndexInfo();
    Observable<Recommend> getTopSaleByIndex(String token);

    Observable<CommodityItem> getCommodityListInfo(String id);

    Observable<SortData> getWineSortItems(String type);

    /**
     * Same result type as keyword search, so list screens can share one rendering path.
     */
    Observable<SearchResponse> getSortResultById(String type,String sortType, int order, String id);

    /**
     * Takes the ids from getHistoryIds and resolves them into product data.
     */
    Observable<ProductItem> getHistoryItem(List<ShopCarRequest.IdBean> request);

    Observable<List<ShopCarRequest.IdBean>> getHistoryIds();

    Observable<Boolean> addSearchKeyword(String searchKeyword);

    Observable<PaySucesssResponse> getPaySucesssResponse(String orderId);

    Observable<SharingResonse> getSharingResponse(String orderId);

    Observable<ExpressInfoResponse> getExpressInfo(String expressCode);

    Observable<DivideTypeResponse> getDivideType();

    Observable<RestaurantList> getRestaurantList();
    Observable<FlashSaleBannerResponse> getFlashBanner();

    Observable<XiuYiXiuResponse> getXiuYiXiuInfo(String filter, String page);

    /**
     * Paging is by index and size, unlike getXiuYiXiuInfo, which takes its page as a string.
     */
    Observable<FlashSaleResponse> getFlashSaleList(int pageIndex, int pageSize);

}
