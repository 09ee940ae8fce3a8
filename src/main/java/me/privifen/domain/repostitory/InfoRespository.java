/*
 * Declares the catalogue, search, browsing-history, order-info and flash sale operations, each
 * handing back an rx Observable that callers subscribe to instead of blocking for the result. Some
 * calls pair up by type: getHistoryIds emits IdBean lists in the shape getHistoryItem takes. The
 * search keyword list is filled, read and cleared through three separate calls: addSearchKeyword,
 * getSearchList and clearAllSearchList.
 */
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

public interface InfoRespository {
   public  Observable<UpdateResponse> getIsCompulsoryUpdate();

    /**
     * The flash sale flag chooses the flash sale form of the detail request.
     */
    Observable<CommodityDetailResponse> getCommodityDetailResponse(String commodityId,boolean isFlashSale);

    /**
     * Removes the given entries from the stored browsing history.
     */
    Observable<Boolean> updateHistory(List<String> data);

    /**
     * Adds a single id, whereas updateHistory removes a list of entries.
     */
    Observable<Boolean> addHistoryRecord(String id);

    Observable<Boolean> clearAllSearchList();

    Observable<List<String>> getSearchList();

    /**
     * Emits a plain String rather than a typed response object.
     */
    Observable<String> searchSort(String wineType,String countryType);

    /**
     * The page index is an int here but the sort key is a string; type is the search category, 0
     * for none.
     */
    Observable<SearchResponse> getSearchResultByKeyWord(String keyWord, int index, String sort, int type);

    Observable<IndexInfo> getIndexInfo();
    /**
     * The index is a String here, unlike the int page index of the search calls.
     */
    Observable<Recommend> getTopSaleByIndex(String index);

    Observable<CommodityItem> getCommodityListInfo(String keyword);

    Observable<SortData> getWineSortItems(String language);

    /**
     * The type argument comes second and is a String, while getSearchResultByKeyWord takes an int
     * type as its last argument, so the two are easy to mix up.
     */
    Observable<SearchResponse> getSortResultById(String id,String type, int index, String sort);

    Observable<ProductItem> getHistoryItem(List<ShopCarRequest.IdBean> request);

    /**
     * Emits the id list that getHistoryItem takes, so the two can be chained.
     */
    Observable<List<ShopCarRequest.IdBean>> getHistoryIds();

    Observable<Boolean> addSearchKeyword(String searchKeyword);

    Observable<PaySucesssResponse> getPaySucesssResponse(String orderId);

    Observable<SharingResonse> getSharingResponse(String wineId);

    Observable<ExpressInfoResponse> getExpressInfo(String orderId);

    Observable<DivideTypeResponse> getDivideType();

    Observable<RestaurantList> getRestaurantList();
    Observable<FlashSaleBannerResponse> getFlashBanner();

    /**
     * Longitude comes before latitude, both as strings.
     */
    Observable<XiuYiXiuResponse> getXiuYiXiuInfo(String lng, String lat);

    /**
     * Paging is by index and size.
     */
    Observable<FlashSaleResponse> getFlashSaleList(int pageIndex, int pageSize);

}
