/*
 * Implements the domain InfoRespository by turning each query into an RxJava Observable. The
 * network-backed methods start from appCache.getBaseRequestInfo(), copy the base section of the
 * emitted body into a request object built for that endpoint, and run the service call through
 * CommonCall.excute inside map. The remaining methods use Observable.create to read or write
 * string lists that AppCache keeps under its search-history and commodity-history keys. Each chain
 * built here subscribes on a scheduler made from threadExecutor and delivers results on
 * postExecutionThread's scheduler. The Context is read only to check the device language, which
 * decides whether top-sale product names are swapped for their English versions.
 */
package me.privifen.data.repository;

import android.content.Context;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import me.privifen.data.R;
import me.privifen.data.cache.AppCache;
import me.privifen.data.url.CommonCall;
import me.privifen.domain.domain.entity.PaySucesssResponse;
import me.privifen.domain.domain.entity.UpdateResponse;
import me.privifen.domain.domain.entity.flashsale.FlashSaleBannerResponse;
import me.privifen.domain.domain.entity.flashsale.FlashSaleResponse;
import me.privifen.domain.domain.entity.index.IndexInfo;
import me.privifen.domain.domain.entity.index.Recommend;
import me.privifen.domain.domain.entity.index.RecommendEntity;
import me.privifen.domain.domain.entity.index.SearchResponse;
import me.privifen.domain.domain.entity.index.SortResponse;
import me.privifen.domain.domain.entity.index.XiuYiXiuResponse;
import me.privifen.domain.domain.entity.order.CommodityDetailResponse;
import me.privifen.domain.domain.entity.order.ExpressInfoResponse;
import me.privifen.domain.domain.entity.order.ProductItem;
import me.privifen.domain.domain.entity.order.SharingResonse;
import me.privifen.domain.domain.entity.search.DivideTypeResponse;
import me.privifen.domain.domain.request.BaseRequestBody;
import me.privifen.domain.domain.request.PaySucessRequest;
import me.privifen.domain.domain.request.flashsale.FlashSaleRequest;
import me.privifen.domain.domain.request.index.TopSaleRequest;
import me.privifen.domain.domain.request.index.XiuYiXiuRequest;
import me.privifen.domain.domain.request.order.CommodityDetailRequest;
import me.privifen.domain.domain.request.order.ExpressRequest;
import me.privifen.domain.domain.request.order.SharingRequest;
import me.privifen.domain.domain.request.order.ShopCarRequest;
import me.privifen.domain.domain.request.search.SearchRequest;
import me.privifen.domain.domain.request.search.SortRequest;
import me.privifen.domain.domain.viewmodel.SortData;
import me.privifen.domain.domain.viewmodel.SortItem;
import me.privifen.domain.domain.viewmodel.commodity.CommodityItem;
import me.privifen.domain.domain.viewmodel.restaurant.RestaurantItem;
import me.privifen.domain.domain.viewmodel.restaurant.RestaurantList;
import me.privifen.domain.executor.PostExecutionThread;
import me.privifen.domain.executor.ThreadExecutor;
import me.privifen.domain.interactor.PerActivity;
import me.privifen.domain.repostitory.InfoRespository;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@PerActivity
public class InfoRespositoryImpl implements InfoRespository{

    /**
     * Read only by isZh, which looks up the current locale from its resources on each call.
     */
    private Context context;
    /**
     * 用于创建线程
     */
    private ThreadExecutor threadExecutor;
    /**
     * 用于调用主线程的回调
     */
    private PostExecutionThread postExecutionThread;
    /**
     * 缓存类对象
     */
    private AppCache appCache;

    /**
     * The four collaborators are stored as given with no null checks. threadExecutor and
     * postExecutionThread set the threads for every chain below, and appCache supplies both the
     * base request data and the network service.
     */
    @Inject
    public InfoRespositoryImpl(Context context, ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread, AppCache appCache) {
        this.context = context;
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
        this.appCache = appCache;
    }

    /**
     * The body emitted by the cache is sent as the request without change, and the same object is
     * handed to excute.
     */
    @Override
    public Observable<IndexInfo> getIndexInfo() {

        // The service call runs inside map, so it happens on whatever thread the base-info source
        // emits on. subscribeOn moves the subscription onto the threadExecutor scheduler, and
        // observeOn hands the IndexInfo back on the post-execution scheduler.
        return appCache.getBaseRequestInfo().map(new Func1<BaseRequestBody, IndexInfo>() {
            @Override
            public IndexInfo call(BaseRequestBody baseRequestBody) {
                return new CommonCall<IndexInfo>(appCache.getNetService().getIndexInfo(baseRequestBody)).excute(baseRequestBody);
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * 获取热销列表
     *
     * @param index
     * @return
     */
    @Override
    public Observable<Recommend> getTopSaleByIndex(final String index) {
        // Builds a TopSaleRequest with the caller's page index as a string and a fixed interval of
        // "10", then fetches a Recommend synchronously inside map.
        return appCache.getBaseRequestInfo().map(new Func1<BaseRequestBody, Recommend>() {
            @Override
            public Recommend call(BaseRequestBody baseRequestBody) {
                TopSaleRequest topSaleRequest = new TopSaleRequest();
                topSaleRequest.setBase(baseRequestBody.getBase());
                topSaleRequest.setIndex(index);
                topSaleRequest.setInterval("10");
                Recommend recommend = new CommonCall<Recommend>(appCache.getNetService().getTopSaleInfo(topSaleRequest)).excute(topSaleRequest);
                // When isZh is false, each entry's name is overwritten in place with its
                // name_english value. For example, with the language "en" an item whose English
                // name is set shows that text to subscribers. With "zh" the names are left as the
                // server sent them.
                if (!isZh()) {
                    // The loop reads the list size on each pass, so an empty data list means
                    // nothing is changed. The loop relies on getData() being non-null.
                    for (int i = 0; i < recommend.getData().size(); i++) {
                        recommend.getData().get(i).setName(recommend.getData().get(i).getName_english());
                    }
                }
                return recommend;
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    @Override
    public Observable<FlashSaleBannerResponse> getFlashBanner() {
        // Sends a new BaseRequestBody instead of the emitted one. Only the base section is copied
        // over, so anything else the cached body carries is not part of this request.
        return appCache.getBaseRequestInfo().map(new Func1<BaseRequestBody, FlashSaleBannerResponse>() {
            @Override
            public FlashSaleBannerResponse call(final BaseRequestBody requestBody) {
                BaseRequestBody request = new BaseRequestBody();
                request.setBase(requestBody.getBase());
                return new CommonCall<FlashSaleBannerResponse>(appCache.getNetService().getFlashBanner(request)).excute(request);
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    @Override
    public Observable<FlashSaleResponse> getFlashSaleList(final int index,final int interval) {
        // Unlike getTopSaleByIndex, both the index and the interval come from the caller and go
        // into the request as ints.
        return appCache.getBaseRequestInfo().map(new Func1<BaseRequestBody, FlashSaleResponse>() {
            @Override
            public FlashSaleResponse call(BaseRequestBody requestBody) {
                FlashSaleRequest request = new FlashSaleRequest();
                request.setBase(requestBody.getBase());
                request.setIndex(index);
                request.setInterval(interval);
                return new CommonCall<FlashSaleResponse>(appCache.getNetService().getFlashSaleList(request)).excute(request);
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }



    @Override
    public Observable<XiuYiXiuResponse> getXiuYiXiuInfo(final String lng,final String lat) {
        // The parameters arrive as longitude then latitude. Here lat goes to setLat and lng goes
        // to setLon, so callers must keep that argument order.
        return appCache.getBaseRequestInfo().map(new Func1<BaseRequestBody, XiuYiXiuResponse>() {
            @Override
            public XiuYiXiuResponse call(BaseRequestBody baseRequestBody) {
                XiuYiXiuRequest requestBody = new XiuYiXiuRequest();
                requestBody.setBase(baseRequestBody.getBase());
                requestBody.setLat(lat);
                requestBody.setLon(lng);
                return new CommonCall<XiuYiXiuResponse>(appCache.getNetService().getXiuYiXiuInfo(requestBody)).excute(requestBody);
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());

    }

    /**
     * 获取分类 sort
     *
     * @return
     */
    @Override
    public Observable<SortData> getWineSortItems(final String language) {

        // Two chained maps are used. The first performs the network fetch of a SortResponse, and
        // the second splits that response into a SortData holding separate wine and country lists.
        return appCache.getBaseRequestInfo().map(new Func1<BaseRequestBody, SortResponse>() {

            @Override
            public SortResponse call(BaseRequestBody baseRequestBody) {
                BaseRequestBody request = new BaseRequestBody();
                request.setBase(baseRequestBody.getBase());
                // An empty string keeps the language already in the base section, and any other
                // value replaces it. language must not be null, because equals is called on it.
                if(!language.equals("")){
                    request.getBase().setLanguage(language);
                }
                return new CommonCall<SortResponse>(appCache.getNetService().getSortResponse(request)).excute(request);

            }
        }).map(new Func1<SortResponse, SortData>() {
            @Override
            public SortData call(SortResponse sortResponse) {
                // Both lists are built from the same SortResponse, and the type codes that the
                // helpers assign tell their items apart.
                SortData sortData = new SortData();
                sortData.setWineSortList(getWineSorts(sortResponse));
                sortData.setCountryList(getCountrySorts(sortResponse));
                return sortData;
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());

    }

    /**
     * Maps each wine entry to a SortItem carrying its name, picture URL and id, keeping the
     * server's order. getId() + "" turns the id into its string form, so an id of 12 becomes "12".
     */
    private List<SortItem> getWineSorts(SortResponse sortResponse) {
        List<SortItem> sortItemList = new ArrayList<>();
        for (int i = 0; i < sortResponse.getData().getWine().size(); i++) {
            SortItem sortItem = new SortItem();
            sortItem.setName(sortResponse.getData().getWine().get(i).getName());
            sortItem.setNetResUrl(sortResponse.getData().getWine().get(i).getPicture());
            sortItem.setId(sortResponse.getData().getWine().get(i).getId() + "");
            // Every item from this list gets type "0". getCountrySorts uses "1" for its items, so
            // code that receives a mixed list can tell the two kinds apart.
            sortItem.setType("0");   //种类
            sortItemList.add(sortItem);
        }
        return sortItemList;
    }

    /**
     * 生产国家
     *
     * @param sortResponse
     * @return
     */
    private List<SortItem> getCountrySorts(SortResponse sortResponse) {
        // Follows the same mapping as getWineSorts, but reads the country list and marks each item
        // with type "1".
        List<SortItem> sortItemList = new ArrayList<>();
        for (int i = 0; i < sortResponse.getData().getCountry().size(); i++) {
            SortItem sortItem = new SortItem();
            sortItem.setName(sortResponse.getData().getCountry().get(i).getName());
            sortItem.setNetResUrl(sortResponse.getData().getCountry().get(i).getPicture());
            sortItem.setId(sortResponse.getData().getCountry().get(i).getId() + "");
            sortItem.setType("1");
            sortItemList.add(sortItem);
        }
        return sortItemList;
    }

    /**
     * 结合筛选
     *
     * @param wineType
     * @param countryType
     * @return
     */
    @Override
    public Observable<String> searchSort(final String wineType, final String countryType) {
        return null;
    }

    /**
     * 获得酒店推荐列表
     *
     * @return
     */
    @Override
    public Observable<RestaurantList> getRestaurantList() {

        // Builds ten RestaurantItem objects from string literals, all using the same sort_wine
        // drawable, and emits them once as a single RestaurantList. No cache or network call is
        // made.
        return Observable.create(new Observable.OnSubscribe<RestaurantList>() {
            @Override
            public void call(Subscriber<? super RestaurantList> subscriber) {
                RestaurantList restaurantList = new RestaurantList();
                List<RestaurantItem> restaurantItemList = new ArrayList<>();
                restaurantItemList.add(new RestaurantItem(R.drawable.sort_wine, "苏州市工业园区纳米城", "月亮湾酒店"));
                restaurantItemList.add(new RestaurantItem(R.drawable.sort_wine, "苏州市工业园区纳米城西北1111111", "月亮湾酒店xxx分店"));
                restaurantItemList.add(new RestaurantItem(R.drawable.sort_wine, "苏州市工业园区纳米城西北1111111", "月亮湾酒店xxx分店xx主题店面凑字数主题店面凑字数主题店面凑字数"));
                restaurantItemList.add(new RestaurantItem(R.drawable.sort_wine, "苏州市工业园区纳米城西北1111111", "月亮湾酒店xxxxxx芬达第三方"));
                restaurantItemList.add(new RestaurantItem(R.drawable.sort_wine, "苏州市", "月亮湾酒店"));
                restaurantItemList.add(new RestaurantItem(R.drawable.sort_wine, "苏州市工业园区纳米城西北1111111", "月亮湾酒店"));
                restaurantItemList.add(new RestaurantItem(R.drawable.sort_wine, "苏州市工业园区纳米城西北1111111", "月亮湾酒店"));
                restaurantItemList.add(new RestaurantItem(R.drawable.sort_wine, "苏州市工业园区纳米城西北1111111", "月亮湾酒店"));
                restaurantItemList.add(new RestaurantItem(R.drawable.sort_wine, "苏州市工业园区纳米城西北1111111", "月亮湾酒店"));
                restaurantItemList.add(new RestaurantItem(R.drawable.sort_wine, "苏州市工业园区纳米城西北1111111", "月亮湾酒店"));
                restaurantList.setRestaurantItemList(restaurantItemList);
                subscriber.onNext(restaurantList);
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * 获取搜索记录
     *
     * @return
     */
    @Override
    public Observable<List<String>> getSearchList() {
        // Reads the stored search-history list and reverses it in place before emitting it. For
        // example, a stored [a, b, c] is emitted as [c, b, a]. If the cache returns null, null is
        // emitted unchanged.
        return Observable.create(new Observable.OnSubscribe<List<String>>() {
            @Override
            public void call(Subscriber<? super List<String>> subscriber) {
                List<String> data = appCache.getStringListsByKey(AppCache.SP_SEARCH_HISTORY_LIST);
                if (data != null) {
                    Collections.reverse(data);
                }
                subscriber.onNext(data);
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * 添加搜索记录
     *
     * @return
     */
    @Override
    public Observable<Boolean> addSearchKeyword(final String keyword) {
        // Passes the single keyword to putStringListsByKey under the search-history key. true is
        // emitted only after that call returns without throwing.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                appCache.putStringListsByKey(AppCache.SP_SEARCH_HISTORY_LIST, keyword);
                subscriber.onNext(true);
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * 清空搜索记录
     *
     * @return
     */
    @Override
    public Observable<Boolean> clearAllSearchList() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Clears the history by passing an empty ArrayList to the list-taking overload of
                // putStringListsByKey, then emits true.
                appCache.putStringListsByKey(AppCache.SP_SEARCH_HISTORY_LIST, new ArrayList<String>());
                subscriber.onNext(true);
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * 获得商品列表
     *
     * @return
     */
    @Override
    public Observable<CommodityItem> getCommodityListInfo(final String keyword) {
        // Builds one CommodityDetailItem from literals and adds that same object to the list seven
        // times. Changing any entry therefore changes all seven. The keyword argument plays no
        // part in the result.
        return Observable.create(new Observable.OnSubscribe<CommodityItem>() {
            @Override
            public void call(Subscriber<? super CommodityItem> subscriber) {
                CommodityItem.CommodityDetailItem commodityDetailItem = new CommodityItem.CommodityDetailItem();
                commodityDetailItem.title = "title";
                commodityDetailItem.price = "\uffe5100.00";
                commodityDetailItem.discountPrice = "\uffe5130.00";
                commodityDetailItem.discountPercent = "3折";
                List<CommodityItem.CommodityDetailItem> data = new ArrayList<CommodityItem.CommodityDetailItem>();
                data.add(commodityDetailItem);
                data.add(commodityDetailItem);
                data.add(commodityDetailItem);
                data.add(commodityDetailItem);
                data.add(commodityDetailItem);
                data.add(commodityDetailItem);
                data.add(commodityDetailItem);
                CommodityItem commodityItem = new CommodityItem();
                commodityItem.setCommodityDetailItemList(data);
                subscriber.onNext(commodityItem);
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }


    /**
     * 获取物流信息
     *
     * @param orderId
     * @return
     */
    @Override
    public Observable<ExpressInfoResponse> getExpressInfo(final String orderId) {
        // The caller's orderId is sent as the order number, together with the base section.
        return appCache.getBaseRequestInfo().map(new Func1<BaseRequestBody, ExpressInfoResponse>() {
            @Override
            public ExpressInfoResponse call(BaseRequestBody baseRequestBody) {
                ExpressRequest expressRequest = new ExpressRequest();
                expressRequest.setOrderNo(orderId);
                expressRequest.setBase(baseRequestBody.getBase());
                return new CommonCall<ExpressInfoResponse>(appCache.getNetService().getExpressInfo(expressRequest)).excute(expressRequest);
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * 按关键字搜索商品
     *
     * @param keyword
     * @return
     */
    @Override
    public Observable<SearchResponse> getSearchResultByKeyWord(final String keyword, final int index, final String sort, final int type) {
        // The int index is converted to a string, so page 2 is sent as "2". The interval is fixed
        // at "10", while type and sort are passed through as given.
        return appCache.getBaseRequestInfo().map(new Func1<BaseRequestBody, SearchResponse>() {
            @Override
            public SearchResponse call(BaseRequestBody baseRequestBody) {
                SearchRequest searchRequest = new SearchRequest();
                searchRequest.setBase(baseRequestBody.getBase());
                searchRequest.setInterval("10");
                searchRequest.setType(type);
                searchRequest.setIndex(index+"");
                searchRequest.setKeyword(keyword);
                searchRequest.setSort(sort);
                return new CommonCall<SearchResponse>(appCache.getNetService().getSearchResults(searchRequest)).excute(searchRequest);
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * 葡萄酒细节
     *
     * @param isFlashSale 秒杀
     * @return
     */
    @Override
    public Observable<CommodityDetailResponse> getCommodityDetailResponse(final String id, final boolean isFlashSale) {
        // The boolean is sent as a string type code: true becomes "1" and false becomes "0".
        return appCache.getBaseRequestInfo().map(new Func1<BaseRequestBody, CommodityDetailResponse>() {
            @Override
            public CommodityDetailResponse call(BaseRequestBody baseRequestBody) {
                CommodityDetailRequest request = new CommodityDetailRequest();
                request.setBase(baseRequestBody.getBase());
                request.setId(id);
                if (isFlashSale) {
                    request.setType("1");
                } else {
                    request.setType("0");
                }
                return new CommonCall<CommodityDetailResponse>(appCache.getNetService().getCommodityDetail(request)).excute(request);
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * 种类、产地对应搜索
     *
     * @return
     */
    @Override
    public Observable<SearchResponse> getSortResultById(final String id, final String type,final int index,final String sort) {
        // As in keyword search, the index is sent as a string, for example 3 becomes "3". No
        // interval is set on this request. id, type and sort are passed through unchanged.
        return appCache.getBaseRequestInfo().map(new Func1<BaseRequestBody, SearchResponse>() {
            @Override
            public SearchResponse call(BaseRequestBody baseRequestBody) {
                SortRequest request = new SortRequest();
                request.setBase(baseRequestBody.getBase());
                request.setId(id);
                request.setIndex(index+"");
                request.setType(type);
                request.setSort(sort);
                return new CommonCall<SearchResponse>(appCache.getNetService().getSortList(request)).excute(request);
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * 获得分享内容
     *
     * @param id
     * @return
     */
    @Override
    public Observable<SharingResonse> getSharingResponse(final String id) {
        // The caller's id is sent in the wine-id field of the SharingRequest.
        return appCache.getBaseRequestInfo().map(new Func1<BaseRequestBody, SharingResonse>() {
            @Override
            public SharingResonse call(BaseRequestBody baseRequestBody) {
                SharingRequest request = new SharingRequest();
                request.setBase(baseRequestBody.getBase());
                request.setWineId(id);
                return new CommonCall<SharingResonse>(appCache.getNetService().getSharingContent(request)).excute(request);
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * 添加历史记录
     *
     * @param id
     * @return
     */
    @Override
    public Observable<Boolean> addHistoryRecord(final String id) {
        // Stores the id string under the commodity-history key. getHistoryIds later parses every
        // stored string as JSON for an IdBean, so the id passed here must be in that JSON form for
        // the read to succeed.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                appCache.putStringListsByKey(AppCache.SP_COMMODITY_HISTORY_LIST, id);
                subscriber.onNext(true);
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * 获取历史记录id
     *
     * @return
     */
    @Override
    public Observable<List<ShopCarRequest.IdBean>> getHistoryIds() {

        return Observable.create(new Observable.OnSubscribe<List<ShopCarRequest.IdBean>>() {
            @Override
            public void call(Subscriber<? super List<ShopCarRequest.IdBean>> subscriber) {
                // A new Gson instance is created on each subscription to parse the stored history
                // strings.
                Gson gson = new Gson();

                // Unlike getSearchList, this method neither checks for null nor reverses the list.
                // The cache must return a list for this key, and the ids come out in their stored
                // order.
                List<String> data = appCache.getStringListsByKey(AppCache.SP_COMMODITY_HISTORY_LIST);
                List<ShopCarRequest.IdBean> mlist = new ArrayList<ShopCarRequest.IdBean>();
                // Each stored string becomes one IdBean in the same position. An empty store gives
                // an empty list, and a string that is not valid JSON makes fromJson throw inside
                // the subscription.
                for (int i = 0; i < data.size(); i++) {
                    ShopCarRequest.IdBean idBean = gson.fromJson(data.get(i), ShopCarRequest.IdBean.class);
                    mlist.add(idBean);
                }
                subscriber.onNext(mlist);
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }



    /**
     * 删除本地缓存
     *
     * @param mList
     * @return
     */
    @Override
    public Observable<Boolean> updateHistory(final List<String> mList) {
        // Hands the whole list of strings to removeStringListsByKeyList for the commodity-history
        // key, then emits true once that call returns.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                appCache.removeStringListsByKeyList(AppCache.SP_COMMODITY_HISTORY_LIST, mList);
                subscriber.onNext(true);
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * 根据id 获得历史记录
     *
     * @param mList
     * @return
     */
    @Override
    public Observable<ProductItem> getHistoryItem(final List<ShopCarRequest.IdBean> mList) {
        // Sends the whole IdBean list in a single ShopCarRequest. The list has the shape that
        // getHistoryIds emits.
        return appCache.getBaseRequestInfo().map(new Func1<BaseRequestBody, ProductItem>() {
            @Override
            public ProductItem call(BaseRequestBody baseRequestBody) {
                ShopCarRequest request = new ShopCarRequest();
                request.setId(mList);
                request.setBase(baseRequestBody.getBase());
                return new CommonCall<ProductItem>(appCache.getNetService().getProductList(request)).excute(request);
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * 是否强制更新
     *
     * @return
     */
    @Override
    public Observable<UpdateResponse> getIsCompulsoryUpdate() {
        // Like getIndexInfo, the cached base body is sent unchanged as the request.
        return appCache.getBaseRequestInfo().map(new Func1<BaseRequestBody, UpdateResponse>() {
            @Override
            public UpdateResponse call(BaseRequestBody baseRequestBody) {
                return new CommonCall<UpdateResponse>(appCache.getNetService().updateApp(baseRequestBody)).excute(baseRequestBody);
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * 获得物品拆分类型
     *
     * @return
     */
    @Override
    public Observable<DivideTypeResponse> getDivideType() {
        // Uses the same pattern: the emitted base body is both the request and the argument to
        // excute.
        return appCache.getBaseRequestInfo().map(new Func1<BaseRequestBody, DivideTypeResponse>() {
            @Override
            public DivideTypeResponse call(BaseRequestBody baseRequestBody) {
                return new CommonCall<DivideTypeResponse>(appCache.getNetService().getDivideType(baseRequestBody)).excute(baseRequestBody);
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * 成功支付后发送给后台
     *
     * @param orderId   -订单号
     * @return
     */
    @Override
    public Observable<PaySucesssResponse> getPaySucesssResponse(final String orderId) {
        // The request carries the caller's order number along with the base section copied from
        // the cached body.
        return appCache.getBaseRequestInfo().map(new Func1<BaseRequestBody, PaySucesssResponse>() {
            @Override
            public PaySucesssResponse call(BaseRequestBody baseRequestBody) {
                PaySucessRequest paySucessRequest = new PaySucessRequest();
                paySucessRequest.setOrderNo(orderId);
                paySucessRequest.setBase(baseRequestBody.getBase());
                return new CommonCall<PaySucesssResponse>(appCache.getNetService().getSucessPay(paySucessRequest)).excute(baseRequestBody);
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * Reads the language code of the configuration's locale on every call rather than caching it,
     * so a language change is picked up on the next request.
     */
    private boolean isZh() {
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        // A locale such as zh_CN has the language "zh" and gives true, while "en" gives false.
        if (language.endsWith("zh"))
            return true;
        else
            return false;
    }
}
