/*
 * Provides the app's user-side data: addresses, shopping cart rows and favourites live in a local
 * LiteOrm database reached through AppCache, while login, orders, payment, coupons and profile
 * calls go to the server through AppCache's net service wrapped in CommonCall. Methods built on
 * Observable.create do one synchronous piece of work in the subscribe callback and emit at most
 * one value. Remote methods start from AppCache's base-request or session-request observable and,
 * inside map, copy its base block (and session id) into a typed request before running the call.
 * Every method except reserveCollection subscribes on a scheduler made from the injected
 * ThreadExecutor and delivers on PostExecutionThread's scheduler. Login methods store the session
 * id and promotion code in AppCache, which hasLogin, autoLogin and getChannel read back, and
 * login-state changes are posted on EventBus.
 */
package me.privifen.data.repository;

import android.content.Context;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ColumnsValue;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import me.privifen.data.cache.AppCache;
import me.privifen.data.event.LoginStateEvent;
import me.privifen.data.url.CommonCall;
import me.privifen.domain.domain.entity.BaseResponse;
import me.privifen.domain.domain.entity.ShareResponse;
import me.privifen.domain.domain.entity.coupon.CouponResponse;
import me.privifen.domain.domain.entity.order.AddressResponse;
import me.privifen.domain.domain.entity.order.MakeOrderResponse;
import me.privifen.domain.domain.entity.order.OrderResponse;
import me.privifen.domain.domain.entity.order.OrderViewResponse;
import me.privifen.domain.domain.entity.order.PreOrderResponse;
import me.privifen.domain.domain.entity.order.ProductItem;
import me.privifen.domain.domain.entity.order.RecepitResponse;
import me.privifen.domain.domain.entity.pay.PayWepayResponse;
import me.privifen.domain.domain.entity.user.LoginResponse;
import me.privifen.domain.domain.entity.user.UserResponse;
import me.privifen.domain.domain.request.BaseRequestBody;
import me.privifen.domain.domain.request.ChangePSDRequest;
import me.privifen.domain.domain.request.CommenSessionIdRequest;
import me.privifen.domain.domain.request.coupon.CouponListRequest;
import me.privifen.domain.domain.request.coupon.GetCouponRequest;
import me.privifen.domain.domain.request.login.GetVerificationCodeRequest;
import me.privifen.domain.domain.request.login.LoginRequest;
import me.privifen.domain.domain.request.login.RecCodeRequest;
import me.privifen.domain.domain.request.order.AddressRequest;
import me.privifen.domain.domain.request.order.DeleteOrderRequest;
import me.privifen.domain.domain.request.order.OrderCreateRequest;
import me.privifen.domain.domain.request.order.OrderDetailRequest;
import me.privifen.domain.domain.request.order.OrderIdRequest;
import me.privifen.domain.domain.request.order.OrderListRequest;
import me.privifen.domain.domain.request.order.PreCreateOrderIdRequest;
import me.privifen.domain.domain.request.order.PreSubscriptionOrderCreateRequest;
import me.privifen.domain.domain.request.order.ReceiptRequest;
import me.privifen.domain.domain.request.order.ShopCarRequest;
import me.privifen.domain.domain.request.order.SubscriptionOrderCreateRequest;
import me.privifen.domain.domain.request.pay.PayRequest;
import me.privifen.domain.domain.request.user.ChangeInfoRequest;
import me.privifen.domain.domain.viewmodel.AddressItem;
import me.privifen.domain.domain.viewmodel.Collection;
import me.privifen.domain.domain.viewmodel.ShopCarData;
import me.privifen.domain.executor.PostExecutionThread;
import me.privifen.domain.executor.ThreadExecutor;
import me.privifen.domain.repostitory.UserRepository;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * One shared instance for the app; it holds no state of its own beyond the injected references,
 * which are set once in the constructor and never reassigned.
 */
@Singleton
public class UserRepostitoryImpl implements UserRepository {
    /**
     * Builds the subscribeOn scheduler for every returned Observable except reserveCollection's,
     * so database and network work leaves the subscribing thread.
     */
    private ThreadExecutor threadExecutor;
    /**
     * Supplies the observeOn scheduler, the thread on which subscribers receive each emitted
     * result or error.
     */
    private PostExecutionThread postExecutionThread;
    private Context context;
    /**
     * Single gateway to storage and network: getLiteOrm for local tables, getNetService for server
     * endpoints, plus the session data and the base and session request observables the remote
     * methods map over.
     */
    private AppCache appCache;

    /**
     * Injection point; the arguments are stored without checks, so a null collaborator only shows
     * up once a returned Observable is subscribed and its work runs.
     */
    @Inject
    public UserRepostitoryImpl(Context context, AppCache appCache, ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
        this.context = context;
        this.appCache = appCache;
    }

    /**
     * Emits every stored address in one list, default addresses first and each group newest id
     * first; two queries are concatenated because a single descending order on id would interleave
     * defaults with the rest. Example: rows 1 (not default), 2 (default) and 3 (not default) come
     * out as [2, 3, 1].
     */
    @Override
    public Observable<List<AddressItem>> getAddressItem() {
        return Observable.create(new Observable.OnSubscribe<List<AddressItem>>() {
            @Override
            public void call(Subscriber<? super List<AddressItem>> subscriber) {
                QueryBuilder<AddressItem> qb = new QueryBuilder<AddressItem>(AddressItem.class).appendOrderDescBy("id")
                        .whereAppendAnd().whereEquals("isDefault", true);
                List<AddressItem> mList = appCache.getLiteOrm().query(qb);
                QueryBuilder<AddressItem> qb2 = new QueryBuilder<AddressItem>(AddressItem.class).appendOrderDescBy("id")
                        .whereAppendAnd().whereEquals("isDefault", false);

                // addAll appends the non-default rows to the list LiteOrm returned for the first
                // query, so the default rows keep the front positions.
                mList.addAll(appCache.getLiteOrm().query(qb2));
                subscriber.onNext(mList);

            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }


    /**
     * Emits the first row matched by the isDefault filter; when no row matches nothing is emitted,
     * so a subscriber waiting for a value gets none.
     */
    @Override
    public Observable<AddressItem> getDefaultAddressItem() {
        return Observable.create(new Observable.OnSubscribe<AddressItem>() {
            @Override
            public void call(Subscriber<? super AddressItem> subscriber) {
                QueryBuilder<AddressItem> qb = new QueryBuilder<AddressItem>(AddressItem.class).whereEquals("isDefault", "true");
                List<AddressItem> mList = appCache.getLiteOrm().query(qb);
                // Only the first match is used; addAddressItem and editAddressItem clear the flag
                // on other rows before writing a default, so through those paths at most one row
                // carries it.
                if (mList.size() > 0) {
                    subscriber.onNext(mList.get(0));
                }
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * Deletes the stored row for the given entity and emits true when LiteOrm reports at least one
     * removed row, false when nothing matched, such as an item that was never saved.
     */
    @Override
    public Observable<Boolean> deleteAddressItem(final AddressItem addressItem) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // LiteOrm's delete returns the number of rows removed, so the boolean is simply
                // rows greater than zero.
                int rows = appCache.getLiteOrm().delete(addressItem);
                if (rows > 0) {
                    subscriber.onNext(true);
                } else {
                    subscriber.onNext(false);
                }
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());

    }

    /**
     * Saves a new address; when it is marked default, every stored address is first switched to
     * non-default so the new row ends up as the only default.
     */
    @Override
    public Observable<Boolean> addAddressItem(final AddressItem addressItem) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                long rows;
                // A non-default item skips the reset entirely, leaving any existing default in
                // place.
                if (addressItem.isDefault) {
                    List<AddressItem> mList = appCache.getLiteOrm().query(AddressItem.class);
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setIsDefault(false);
                    }
                    // Restricting the update to the isDefault column leaves every other stored
                    // field untouched while the flag is cleared on all rows.
                    ColumnsValue cv = new ColumnsValue(new String[]{"isDefault"});
                    // The bulk reset must run before save; in the opposite order the freshly saved
                    // default row would be cleared along with the others.
                    appCache.getLiteOrm().update(mList, cv, ConflictAlgorithm.None);
                    rows = appCache.getLiteOrm().save(addressItem);
                } else {
                    rows = appCache.getLiteOrm().save(addressItem);
                }


                // Any positive value from save counts as success; zero or a negative value is
                // reported as false.
                if (rows > 0) {
                    subscriber.onNext(true);
                } else {
                    subscriber.onNext(false);
                }

            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * Same flow as addAddressItem but writes the item with a full update by primary key, so the
     * item must already be stored for the result to be true.
     */
    @Override
    public Observable<Boolean> editAddressItem(final AddressItem addressItem) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                int rows;
                if (addressItem.isDefault) {
                    // This query also returns the row being edited, which the bulk update resets
                    // to non-default; the full update of addressItem that follows writes its true
                    // flag back, so the two statements must stay in this order.
                    List<AddressItem> mList = appCache.getLiteOrm().query(AddressItem.class);
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setIsDefault(false);
                    }
                    ColumnsValue cv = new ColumnsValue(new String[]{"isDefault"});
                    appCache.getLiteOrm().update(mList, cv, ConflictAlgorithm.None);
                    rows = appCache.getLiteOrm().update(addressItem);
                } else {
                    rows = appCache.getLiteOrm().update(addressItem);
                }

                // update returns the affected row count; 0 means no stored row had the item's key.
                if (rows > 0) {
                    subscriber.onNext(true);
                } else {
                    subscriber.onNext(false);
                }
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * Asks the server to send a verification code to the phone number. The map runs once for each
     * BaseRequestBody that appCache.getBaseRequestInfo() emits, copying its base block into the
     * request.
     */
    @Override
    public Observable<BaseResponse> getVerificationCode(final String phone) {
        return appCache.getBaseRequestInfo().map(new Func1<BaseRequestBody, BaseResponse>() {
            @Override
            public BaseResponse call(BaseRequestBody baseRequestBody) {
                GetVerificationCodeRequest request = new GetVerificationCodeRequest();
                request.setPhone(phone);
                request.setBase(baseRequestBody.getBase());
                // The response returned by CommonCall is emitted unchanged; checking its status is
                // left to subscribers.
                return new CommonCall<BaseResponse>(appCache.getNetService().getVerification(request)).excute(request);
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * Deletes a normal order by number and reduces the server reply to a boolean: status 200 gives
     * true, any other status false. An exception thrown by the call inside map reaches subscribers
     * through onError instead of as false.
     */
    @Override
    public Observable<Boolean> deleteOrder(final String orderNo) {
        return appCache.getBaseRequestInfo().map(new Func1<BaseRequestBody, Boolean>() {
            @Override
            public Boolean call(BaseRequestBody baseRequestBody) {
                DeleteOrderRequest request = new DeleteOrderRequest();
                request.setOrderNo(orderNo);
                request.setBase(baseRequestBody.getBase());
                BaseResponse response = new CommonCall<BaseResponse>(appCache.getNetService().deleteOrder(request)).excute(request);
                if (response.getStatus() == 200) {
                    return true;
                } else {
                    return false;
                }
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * Same mapping as deleteOrder, sending the same DeleteOrderRequest shape to the
     * subscription-order delete endpoint; only status 200 yields true.
     */
    @Override
    public Observable<Boolean> deleteSubscribeOrder(final String orderNo) {
        return appCache.getBaseRequestInfo().map(new Func1<BaseRequestBody, Boolean>() {
            @Override
            public Boolean call(BaseRequestBody baseRequestBody) {
                DeleteOrderRequest request = new DeleteOrderRequest();
                request.setOrderNo(orderNo);
                request.setBase(baseRequestBody.getBase());
                BaseResponse response = new CommonCall<BaseResponse>(appCache.getNetService().deleteSubscribeOrder(request)).excute(request);
                if (response.getStatus() == 200) {
                    return true;
                } else {
                    return false;
                }
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * Sends the base request body itself as the payload, without wrapping it in a typed request,
     * and emits the share response as received.
     */
    @Override
    public Observable<ShareResponse> getShareData() {
        return appCache.getBaseRequestInfo().map(new Func1<BaseRequestBody, ShareResponse>() {
            @Override
            public ShareResponse call(BaseRequestBody baseRequestBody) {
                return new CommonCall<ShareResponse>(appCache.getNetService().getShareInfo(baseRequestBody)).excute(baseRequestBody);
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * Adds a product to the cart, merging by productId: when a row for that product exists its
     * quantity is increased, otherwise the given row is saved. Example: a stored num of 2 plus an
     * incoming num of 3 stores 5, and the incoming object itself is not saved.
     */
    @Override
    public Observable<Boolean> addShopCar(final ShopCarData shopCarData) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                QueryBuilder<ShopCarData> qb = new QueryBuilder<ShopCarData>(ShopCarData.class)
                        .whereEquals("productId", shopCarData.getProductId());

                // Count and list come from two separate queries on the same builder; only the
                // count picks the branch, and get(0) relies on the list agreeing with it.
                long count = appCache.getLiteOrm().queryCount(qb);
                List<ShopCarData> mList = appCache.getLiteOrm().query(qb);

                long rows;
                if (count > 0) {
                    // When several rows share the productId only the first returned one is
                    // increased.
                    ShopCarData carData = mList.get(0);
                    int num = carData.getNum() + shopCarData.getNum();
                    carData.setNum(num);
                    // Only the num column is written, so the stored row's checked flag and type
                    // keep their current values.
                    ColumnsValue cv = new ColumnsValue(new String[]{"num"});
                    rows = appCache.getLiteOrm().update(carData, cv, ConflictAlgorithm.None);
                } else {
                    rows = appCache.getLiteOrm().save(shopCarData);
                }


                if (rows > 0) {
                    subscriber.onNext(true);
                } else {
                    subscriber.onNext(false);
                }
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * Emits the quantity stored for productId, taken from the first matching row, or 0 when the
     * product is not in the cart; the null check makes a null query result behave like an empty
     * one.
     */
    @Override
    public Observable<Integer> ShopCarNum(final int productId) {
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                QueryBuilder<ShopCarData> qb = new QueryBuilder<ShopCarData>(ShopCarData.class).whereEquals("productId", productId);
                List<ShopCarData> mList = appCache.getLiteOrm().query(qb);
                if (mList != null && mList.size() > 0) {
                    subscriber.onNext(mList.get(0).getNum());
                } else {
                    subscriber.onNext(0);
                }

            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());

    }

    /**
     * Writes every column of the given cart row by its primary key; false means no stored row had
     * that key.
     */
    @Override
    public Observable<Boolean> updateShopCar(final ShopCarData shopCarData) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                long rows = appCache.getLiteOrm().update(shopCarData);
                if (rows > 0) {
                    subscriber.onNext(true);
                } else {
                    subscriber.onNext(false);
                }
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * Deletes the listed rows in one LiteOrm call and emits true when at least one was removed, so
     * a delete that matched only some of the rows still reports true.
     */
    @Override
    public Observable<Boolean> deleteShopCar(final List<ShopCarData> shopCarDataList) {

        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                long rows = appCache.getLiteOrm().delete(shopCarDataList);
                if (rows > 0) {
                    subscriber.onNext(true);
                } else {
                    subscriber.onNext(false);
                }
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());

    }

    /**
     * Reports whether every cart row is checked by comparing the total row count with the count of
     * rows whose isChecked is true. Example: 3 rows with 2 checked gives 3 against 2 and emits
     * false; an empty cart gives 0 against 0 and emits true.
     */
    @Override
    public Observable<Boolean> shopCarSelectedAll() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Ordering does not change a count; the two builders differ only in the isChecked
                // filter.
                QueryBuilder<ShopCarData> qb = new QueryBuilder<ShopCarData>(ShopCarData.class).appendOrderDescBy("id");
                long totalCount = appCache.getLiteOrm().queryCount(qb);
                QueryBuilder<ShopCarData> qb2 = new QueryBuilder<ShopCarData>(ShopCarData.class).appendOrderDescBy("id").whereEquals("isChecked", true);
                long checkedCount = appCache.getLiteOrm().queryCount(qb2);

                if (totalCount == checkedCount) {
                    subscriber.onNext(true);
                } else {
                    subscriber.onNext(false);
                }

            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * Sets the checked flag of every cart row to the given value and writes all rows back; the
     * result is true when the update touched at least one row, so an empty cart emits false.
     */
    @Override
    public Observable<Boolean> changeAllshopCarStatue(final boolean checked) {

        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                QueryBuilder<ShopCarData> qb = new QueryBuilder<ShopCarData>(ShopCarData.class).appendOrderDescBy("id");
                List<ShopCarData> mList = appCache.getLiteOrm().query(qb);
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setChecked(checked);
                }

                // The whole row is updated, not just the checked column, using the values just
                // read, so other columns are written back as they were.
                long rows = appCache.getLiteOrm().update(mList);
                if (rows > 0) {
                    subscriber.onNext(true);
                } else {
                    subscriber.onNext(false);
                }
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * Emits all cart rows, newest id first, exactly as LiteOrm returned them, including an empty
     * list for an empty cart.
     */
    @Override
    public Observable<List<ShopCarData>> loadShopCarData() {
        return Observable.create(new Observable.OnSubscribe<List<ShopCarData>>() {
            @Override
            public void call(Subscriber<? super List<ShopCarData>> subscriber) {
                QueryBuilder<ShopCarData> qb = new QueryBuilder<ShopCarData>(ShopCarData.class).appendOrderDescBy("id");
                List<ShopCarData> mList = appCache.getLiteOrm().query(qb);
                subscriber.onNext(mList);


            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * Builds a pre-order from the checked cart rows and sends it with the session id and base
     * block; the entity list that was sent is then attached to the server's response before it is
     * emitted, so later order steps can reuse it.
     */
    @Override
    public Observable<PreOrderResponse> getOrderResponse() {
        return appCache.getSessionIdRequestInfo().map(new Func1<CommenSessionIdRequest, PreOrderResponse>() {
            @Override
            public PreOrderResponse call(CommenSessionIdRequest commenSessionIdRequest) {
                QueryBuilder<ShopCarData> qb = new QueryBuilder<ShopCarData>(ShopCarData.class).appendOrderDescBy("id");
                List<ShopCarData> shopCarDatas = appCache.getLiteOrm().query(qb);
                List<PreCreateOrderIdRequest.OrderInfoEntity> orderInfoList = new ArrayList<PreCreateOrderIdRequest.OrderInfoEntity>();
                for (int i = 0; i < shopCarDatas.size(); i++) {
                    // Unchecked rows are skipped. Example: rows A (checked, num 2, type true) and
                    // B (unchecked) yield one entity with A's productId, count 2 and type 1.
                    if (shopCarDatas.get(i).getChecked()) {
                        PreCreateOrderIdRequest.OrderInfoEntity orderInfoEntity = new PreCreateOrderIdRequest.OrderInfoEntity();
                        orderInfoEntity.setId(shopCarDatas.get(i).getProductId());
                        orderInfoEntity.setCount(shopCarDatas.get(i).getNum());
                        // The row's boolean type becomes the integer type the request carries:
                        // true maps to 1 and false to 0, the same mapping the single-product order
                        // path uses for isFlashSale.
                        if (shopCarDatas.get(i).getType()) {
                            orderInfoEntity.setType(1);
                        } else {
                            orderInfoEntity.setType(0);
                        }
                        orderInfoList.add(orderInfoEntity);
                    }
                }
                PreCreateOrderIdRequest request = new PreCreateOrderIdRequest();
                request.setOrderInfo(orderInfoList);
                request.setSessionId(commenSessionIdRequest.getSessionId());
                request.setBase(commenSessionIdRequest.getBase());

                // The cart is read before the call, so the request reflects the checked state at
                // the moment the mapping runs, not at subscription time.
                PreOrderResponse response = new CommonCall<PreOrderResponse>(appCache.getNetService().getPrePayOrder(request)).excute(request);

                // Attaches the locally built list to the response object; getOderResponse, which
                // takes its list from the caller, does not do this.
                response.setOrderInfoEntities(orderInfoList);

                return response;
            }


        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * Pre-creates a subscription order for a product id and a month count, copying session id and
     * base from the session request, and emits the server's PreOrderResponse unchanged.
     */
    @Override
    public Observable<PreOrderResponse> getPreOrderSubscriptionResponse(final int id, final int month) {

        return appCache.getSessionIdRequestInfo().map(new Func1<CommenSessionIdRequest, PreOrderResponse>() {
            @Override
            public PreOrderResponse call(CommenSessionIdRequest commenSessionIdRequest) {
                PreSubscriptionOrderCreateRequest request = new PreSubscriptionOrderCreateRequest();
                request.setBase(commenSessionIdRequest.getBase());
                request.setSessionId(commenSessionIdRequest.getSessionId());
                request.setId(id);
                request.setMonth(month);


                return new CommonCall<PreOrderResponse>(appCache.getNetService().getPreSubscriptionOrderCreated(request)).excute(request);
            }

        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * Creates the subscription order itself, adding receiver, address, phone and invoice to the
     * same id and month used in the pre-order step.
     */
    @Override
    public Observable<MakeOrderResponse> getOrderSubscriptionResponse(final int id, final int month,
                                                                      final String recevier, final String address, final String phone, final String invoice) {
        return appCache.getSessionIdRequestInfo().map(new Func1<CommenSessionIdRequest, MakeOrderResponse>() {
            @Override
            public MakeOrderResponse call(CommenSessionIdRequest commenSessionIdRequest) {
                SubscriptionOrderCreateRequest request = new SubscriptionOrderCreateRequest();
                request.setBase(commenSessionIdRequest.getBase());
                request.setSessionId(commenSessionIdRequest.getSessionId());
                request.setId(id);
                request.setMonth(month);
                request.setReceiver(recevier);
                request.setAddress(address);
                request.setPhone(phone);
                request.setInvoice(invoice);
                return new CommonCall<MakeOrderResponse>(appCache.getNetService().getSubscriptionOrderCreated(request)).excute(request);
            }

        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * Creates a normal order for one product without reading the cart: a single entity carrying
     * productId, the quantity and type 1 when isFlashSale, else 0. Example: productId 7, num 2,
     * flash sale gives one entity with id 7, count 2, type 1.
     */
    @Override
    public Observable<MakeOrderResponse> getOrderResponse(final int productId, final int num, final boolean isFlashSale) {
        return appCache.getSessionIdRequestInfo().map(new Func1<CommenSessionIdRequest, MakeOrderResponse>() {
            @Override
            public MakeOrderResponse call(CommenSessionIdRequest commenSessionIdRequest) {
                List<PreCreateOrderIdRequest.OrderInfoEntity> orderInfoList = new ArrayList<PreCreateOrderIdRequest.OrderInfoEntity>();
                PreCreateOrderIdRequest.OrderInfoEntity orderInfoEntity = new PreCreateOrderIdRequest.OrderInfoEntity();
                orderInfoEntity.setId(productId);
                orderInfoEntity.setCount(num);
                if (isFlashSale) {
                    orderInfoEntity.setType(1);
                } else {
                    orderInfoEntity.setType(0);
                }
                orderInfoList.add(orderInfoEntity);
                // Only order info, session id and base are set on this request; the receiver,
                // address, phone and invoice fields are filled only on the createOderResponse
                // path.
                OrderCreateRequest request = new OrderCreateRequest();
                request.setOrderInfo(orderInfoList);
                request.setSessionId(commenSessionIdRequest.getSessionId());
                request.setBase(commenSessionIdRequest.getBase());

                return new CommonCall<MakeOrderResponse>(appCache.getNetService().getOrderResponse(request)).excute(request);
            }

        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * Fetches one order's details; isSubscription picks the subscription or the normal order
     * endpoint, and both receive the same OrderDetailRequest.
     */
    @Override
    public Observable<OrderViewResponse> viewOrderResponse(final String OrderId, final boolean isSubscription) {
        return appCache.getSessionIdRequestInfo().map(new Func1<CommenSessionIdRequest, OrderViewResponse>() {
            @Override
            public OrderViewResponse call(CommenSessionIdRequest commenSessionIdRequest) {
                OrderDetailRequest request = new OrderDetailRequest();
                request.setOrderNo(OrderId);
                request.setBase(commenSessionIdRequest.getBase());
                request.setSessionId(commenSessionIdRequest.getSessionId());
                OrderViewResponse response = null;
                // The response variable starts as null only to be assigned in one of the two
                // branches; exactly one endpoint is called per emission.
                if (isSubscription) {
                    response = new CommonCall<OrderViewResponse>(appCache.getNetService().getSubscriptionOrderById(request)).excute(request);
                } else {
                    response = new CommonCall<OrderViewResponse>(appCache.getNetService().getOrderById(request)).excute(request);
                }

                return response;
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * Emits only the checked cart rows, newest id first; it applies in the query the same filter
     * that getOrderResponse() applies in memory.
     */
    @Override
    public Observable<List<ShopCarData>> getSelectedShopCar() {
        return Observable.create(new Observable.OnSubscribe<List<ShopCarData>>() {
            @Override
            public void call(Subscriber<? super List<ShopCarData>> subscriber) {
                QueryBuilder<ShopCarData> qb = new QueryBuilder<ShopCarData>(ShopCarData.class).appendOrderDescBy("id")
                        .whereEquals("isChecked", true);
                List<ShopCarData> mList = appCache.getLiteOrm().query(qb);
                subscriber.onNext(mList);
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * Fetches product details for the given cart rows, turning each into an IdBean with the
     * product id as text and the type as the string 1 or 0; the bean order follows the input list.
     */
    @Override
    public Observable<ProductItem> loadProductData(final List<ShopCarData> shopCarDataList) {
        return appCache.getBaseRequestInfo().map(new Func1<BaseRequestBody, ProductItem>() {
            @Override
            public ProductItem call(BaseRequestBody baseRequestBody) {
                ShopCarRequest request = new ShopCarRequest();

                List<ShopCarRequest.IdBean> mList = new ArrayList<ShopCarRequest.IdBean>();
                for (int i = 0; i < shopCarDataList.size(); i++) {
                    ShopCarRequest.IdBean item = new ShopCarRequest.IdBean();
                    // String concatenation turns the integer product id into its decimal text, so
                    // id 42 is sent as the text 42.
                    item.setId("" + shopCarDataList.get(i).getProductId());

                    // Here the type is sent as a string, unlike the integer type used for order
                    // entities.
                    if (shopCarDataList.get(i).getType()) {
                        item.setType("1");
                    } else {
                        item.setType("0");
                    }
                    mList.add(item);
                }

                request.setId(mList);
                request.setBase(baseRequestBody.getBase());
                return new CommonCall<ProductItem>(appCache.getNetService().getProductList(request)).excute(request);
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());

    }

    /**
     * Logs in with phone number and code as login type 0 and, before emitting, stores the returned
     * session id, phone and promotion code in AppCache so hasLogin, autoLogin and getChannel can
     * read them afterwards.
     */
    @Override
    public Observable<LoginResponse> loginAccount(final String phoneNum, final String code) {


        return appCache.getBaseRequestInfo().map(new Func1<BaseRequestBody, LoginResponse>() {
            @Override
            public LoginResponse call(BaseRequestBody requestBody) {
                LoginRequest loginRequest = new LoginRequest();
                loginRequest.setBase(requestBody.getBase());
                loginRequest.setPhone(phoneNum);
                loginRequest.setCode(code);
                loginRequest.setType(0);

                LoginResponse loginResponse = new CommonCall<LoginResponse>(appCache.getNetService().loginUser(loginRequest)).excute(loginRequest);
                // These writes expect the response to carry data; if getData() returns null, the
                // NullPointerException raised inside map goes to onError and none of the three
                // values is stored.
                appCache.putSessionid(loginResponse.getData().getSessionId());
                appCache.putPhoneNum(loginResponse.getData().getPhone());
                appCache.putChannle(loginResponse.getData().getPromotion_code());
                return loginResponse;
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());

    }

    /**
     * Logs in with a social profile map as login type 1; the values under the keys headimgurl,
     * sex, openid and nickname are copied into the request as strings.
     */
    @Override
    public Observable<LoginResponse> wxLogin(final HashMap<String, Object> hashMap) {

        return appCache.getBaseRequestInfo().map(new Func1<BaseRequestBody, LoginResponse>() {
            @Override
            public LoginResponse call(BaseRequestBody baseRequestBody) {

                LoginRequest loginRequest = new LoginRequest();
                loginRequest.setBase(baseRequestBody.getBase());
                // Every one of the four keys must be present: a missing entry makes toString
                // throw, which map delivers as onError before any request is sent.
                loginRequest.setAvatar(hashMap.get("headimgurl").toString());
                loginRequest.setType(1);
                loginRequest.setSex(hashMap.get("sex").toString());
                loginRequest.setWx_token(hashMap.get("openid").toString());
                loginRequest.setUsername(hashMap.get("nickname").toString());
                LoginResponse loginResponse = new CommonCall<LoginResponse>(appCache.getNetService().loginUser(loginRequest)).excute(loginRequest);

                // Only the session id and promotion code are stored on this path; the cached phone
                // number is left as it was.
                appCache.putSessionid(loginResponse.getData().getSessionId());
                appCache.putChannle(loginResponse.getData().getPromotion_code());
                return loginResponse;
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());

    }

    /**
     * Answers from AppCache's session id check alone, without contacting the server.
     */
    @Override
    public Observable<Boolean> hasLogin() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if (appCache.isSessionIdExist()) {
                    subscriber.onNext(true);
                } else {
                    subscriber.onNext(false);
                }
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * Fills the caller's ChangeInfoRequest in place with session id and base, then sends it; the
     * emitted true does not depend on the response status, only on the call returning without an
     * exception.
     */
    @Override
    public Observable<Boolean> changeUserInfo(final ChangeInfoRequest request) {
        return appCache.getSessionIdRequestInfo().map(new Func1<CommenSessionIdRequest, Boolean>() {
            @Override
            public Boolean call(CommenSessionIdRequest commenSessionIdRequest) {
                request.setSessionID(commenSessionIdRequest.getSessionId());
                request.setBase(commenSessionIdRequest.getBase());
                BaseResponse response = new CommonCall<BaseResponse>(appCache.getNetService().changeUserInfo(request)).excute(request);
                return true;
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * Sends old and new password together with session id and base, and emits the server's
     * BaseResponse so the subscriber can read its status.
     */
    @Override
    public Observable<BaseResponse> changePsd(final String oldPassword, final String newPassword) {
        return appCache.getSessionIdRequestInfo().map(new Func1<CommenSessionIdRequest, BaseResponse>() {
            @Override
            public BaseResponse call(CommenSessionIdRequest commenSessionIdRequest) {
                ChangePSDRequest request = new ChangePSDRequest();
                request.setOldPassword(oldPassword);
                request.setNewPassword(newPassword);
                request.setBase(commenSessionIdRequest.getBase());
                request.setSessionId(commenSessionIdRequest.getSessionId());
                return new CommonCall<BaseResponse>(appCache.getNetService().changePsd(request)).excute(request);
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * Posts a CODE_NOT_LOGINED event on the default EventBus, then records the logged-out state in
     * AppCache and emits true.
     */
    @Override
    public Observable<Boolean> loginOut() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // The event is posted from the executor thread, so EventBus subscribers using the
                // posting thread mode run there rather than on the main thread.
                EventBus.getDefault().post(new LoginStateEvent(LoginStateEvent.CODE_NOT_LOGINED));
                appCache.putLoginState(false);
                subscriber.onNext(true);
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * Sends the session request itself as the body and emits the UserResponse unchanged.
     */
    @Override
    public Observable<UserResponse> getUserInfo() {


        return appCache.getSessionIdRequestInfo().map(new Func1<CommenSessionIdRequest, UserResponse>() {
            @Override
            public UserResponse call(CommenSessionIdRequest commenSessionIdRequest) {

                return new CommonCall<UserResponse>(
                        appCache.getNetService().getUser(commenSessionIdRequest)).excute(commenSessionIdRequest);
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * Emits the promotion code stored by loginAccount or wxLogin; before any login it emits
     * whatever AppCache returns for an unset value.
     */
    @Override
    public Observable<String> getChannel() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onNext(appCache.getChannle());
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());

    }

    /**
     * Submits a referral code for the logged-in user with session id and base, and emits the
     * server's BaseResponse unchanged.
     */
    @Override
    public Observable<BaseResponse> sendRecCode(final String recommendCode) {
        return appCache.getSessionIdRequestInfo().map(new Func1<CommenSessionIdRequest, BaseResponse>() {
            @Override
            public BaseResponse call(CommenSessionIdRequest commenSessionIdRequest) {
                RecCodeRequest request = new RecCodeRequest();

                request.setBase(commenSessionIdRequest.getBase());
                request.setReferralCode(recommendCode);
                request.setSessionID(commenSessionIdRequest.getSessionId());
                return new CommonCall<BaseResponse>(
                        appCache.getNetService().sendRecCode(request))
                        .excute(request);
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * Without a stored session id it posts CODE_NOT_LOGINED and emits false with no network call.
     * With one, it builds a session request from the base block and the stored id, fetches the
     * user and posts CODE_LOGINED only when the status is 200. It emits true in both of those
     * cases, so the boolean tells only whether a session id existed.
     */
    @Override
    public Observable<Boolean> autoLogin() {
        return appCache.getBaseRequestInfo().map(new Func1<BaseRequestBody, Boolean>() {
            @Override
            public Boolean call(BaseRequestBody baseRequestBody) {

                if (!appCache.isSessionIdExist()) {
                    EventBus.getDefault().post(new LoginStateEvent(LoginStateEvent.CODE_NOT_LOGINED));
                    return false;
                } else {
                    // The request is built from appCache.getSessionId() directly rather than from
                    // getSessionIdRequestInfo, so it uses the id cached by the last login.
                    CommenSessionIdRequest request = new CommenSessionIdRequest();
                    request.setBase(baseRequestBody.getBase());
                    request.setSessionID(appCache.getSessionId());
                    UserResponse userResponse = new CommonCall<UserResponse>(appCache.getNetService().getUser(request)).excute(request);

                    if (userResponse.getStatus() == 200) {
                        EventBus.getDefault().post(new LoginStateEvent(LoginStateEvent.CODE_LOGINED));
                    }
                    return true;
                }


            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * Fetches one page of orders; index, interval and statue are passed straight through as index,
     * interval and status, and isSubscription selects the subscription list endpoint over the
     * normal one.
     */
    @Override
    public Observable<OrderResponse> getOrderList(final int index, final int interval, final int statue, final boolean isSubscription) {

        return appCache.getSessionIdRequestInfo().map(new Func1<CommenSessionIdRequest, OrderResponse>() {
            @Override
            public OrderResponse call(CommenSessionIdRequest commenSessionIdRequest) {
                OrderListRequest orderListRequest = new OrderListRequest();
                orderListRequest.setSessionId(commenSessionIdRequest.getSessionId());
                orderListRequest.setIndex(index);
                orderListRequest.setInterval(interval);
                orderListRequest.setStatus(statue);
                orderListRequest.setBase(commenSessionIdRequest.getBase());
                OrderResponse orderResponse = null;
                if (isSubscription) {
                    orderResponse = new CommonCall<OrderResponse>(appCache.getNetService().getSubscriptionOrderList(orderListRequest)).excute(orderListRequest);
                } else {
                    orderResponse = new CommonCall<OrderResponse>(appCache.getNetService().getOrderList(orderListRequest)).excute(orderListRequest);
                }

                return orderResponse;
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * Requests the user's coupons with session id and base and emits the CouponResponse unchanged.
     */
    @Override
    public Observable<CouponResponse> getCouponList() {
        return appCache.getSessionIdRequestInfo().map(new Func1<CommenSessionIdRequest, CouponResponse>() {
            @Override
            public CouponResponse call(CommenSessionIdRequest commenSessionIdRequest) {
                CouponListRequest couponListRequest = new CouponListRequest();
                couponListRequest.setSessionId(commenSessionIdRequest.getSessionId());
                couponListRequest.setBase(commenSessionIdRequest.getBase());
                return new CommonCall<CouponResponse>(appCache.getNetService().getCouponList(couponListRequest)).excute(couponListRequest);
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * Claims the coupon with the given id for the logged-in user and emits the server's
     * BaseResponse.
     */
    @Override
    public Observable<BaseResponse> addNewCoupon(final String couponId) {
        return appCache.getSessionIdRequestInfo().map(new Func1<CommenSessionIdRequest, BaseResponse>() {
            @Override
            public BaseResponse call(CommenSessionIdRequest commenSessionIdRequest) {
                GetCouponRequest getCouponRequest = new GetCouponRequest();
                getCouponRequest.setCouponId(couponId);
                getCouponRequest.setBase(commenSessionIdRequest.getBase());
                getCouponRequest.setSessionId(commenSessionIdRequest.getSessionId());
                return new CommonCall<BaseResponse>(appCache.getNetService().addNewCoupon(getCouponRequest)).excute(getCouponRequest);
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * Requests payment parameters for an order number via PayRequest; isSubscription selects the
     * subscription payment endpoint. payNormalOrder reaches a separate pair of endpoints with
     * OrderIdRequest and the same response type.
     */
    @Override
    public Observable<PayWepayResponse> getWePayResponse(final String orderId, final boolean isSubscription) {
        return appCache.getSessionIdRequestInfo().map(new Func1<CommenSessionIdRequest, PayWepayResponse>() {
            @Override
            public PayWepayResponse call(CommenSessionIdRequest commenSessionIdRequest) {

                PayRequest payRequest = new PayRequest();

                payRequest.setBase(commenSessionIdRequest.getBase());
                payRequest.setSessionID(commenSessionIdRequest.getSessionId());
                payRequest.setOrderNo(orderId);
                PayWepayResponse response = null;
                if (isSubscription) {
                    response = new CommonCall<PayWepayResponse>(appCache.getNetService().getSubscriptionWepayResponse(payRequest)).excute(payRequest);
                } else {
                    response = new CommonCall<PayWepayResponse>(appCache.getNetService().getWepayResponse(payRequest)).excute(payRequest);
                }

                return response;
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());

    }

    /**
     * Sends the invoice text for an order to the subscription or normal receipt endpoint, chosen
     * by isSubscription, and emits the server's RecepitResponse.
     */
    @Override
    public Observable<RecepitResponse> updateRecepit(final String orderNo, final String invoice, final boolean isSubscription) {
        return appCache.getSessionIdRequestInfo().map(new Func1<CommenSessionIdRequest, RecepitResponse>() {
            @Override
            public RecepitResponse call(CommenSessionIdRequest commenSessionIdRequest) {

                ReceiptRequest request = new ReceiptRequest();

                request.setBase(commenSessionIdRequest.getBase());
                request.setSessionID(commenSessionIdRequest.getSessionId());
                request.setInvoice(invoice);
                request.setOrderNo(orderNo);
                RecepitResponse reponse = null;
                if (isSubscription) {
                    reponse = new CommonCall<RecepitResponse>(appCache.getNetService().updateSubscriptionRecepitResponse(request)).excute(request);
                } else {
                    reponse = new CommonCall<RecepitResponse>(appCache.getNetService().updateRecepitResponse(request)).excute(request);
                }

                return reponse;
            }

        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * Sends a new address string to the server with session id and base and emits the
     * AddressResponse; the local address table is not touched.
     */
    @Override
    public Observable<AddressResponse> updateAddress(final String address) {
        return appCache.getSessionIdRequestInfo().map(new Func1<CommenSessionIdRequest, AddressResponse>() {
            @Override
            public AddressResponse call(CommenSessionIdRequest commenSessionIdRequest) {
                AddressRequest request = new AddressRequest();
                request.setBase(commenSessionIdRequest.getBase());
                request.setSessionId(commenSessionIdRequest.getSessionId());
                request.setAddress(address);
                return new CommonCall<AddressResponse>(appCache.getNetService().updateAddressResponse(request)).excute(request);
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * Saves a new favourite row for productId and type without looking for an existing one;
     * hasCollected and cancelCollection both match on productId, so duplicate rows are found and
     * removed together.
     */
    @Override
    public Observable<Boolean> addCollection(final String productId, final boolean type) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                Collection collection = new Collection();
                collection.setProductId(productId);
                collection.setType(type);

                if (appCache.getLiteOrm().save(collection) > 0) {
                    subscriber.onNext(true);
                } else {
                    subscriber.onNext(false);
                }

            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    @Override
    public Observable<Boolean> cancelCollection(final String productId) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // productId is bound as a query argument rather than spliced into the SQL; the
                // concatenation makes it a String, a null id becoming the text null.
                WhereBuilder where = WhereBuilder.create(Collection.class).where("productId=?", new String[]{productId + ""});
                // delete returns the number of rows removed, and every row with this productId
                // goes at once; true means at least one was removed.
                if (appCache.getLiteOrm().delete(where) > 0) {
                    subscriber.onNext(true);
                } else {
                    subscriber.onNext(false);
                }

            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());

    }

    /**
     * Deletes the given favourite rows. Unlike the other methods it applies no subscribeOn or
     * observeOn, so the delete and the emission run on whichever thread subscribes.
     */
    @Override
    public Observable<Boolean> reserveCollection(final List<Collection> collections) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if (appCache.getLiteOrm().delete(collections) > 0) {
                    subscriber.onNext(true);
                } else {
                    subscriber.onNext(false);
                }
            }
        });

    }

    /**
     * Emits true when at least one stored favourite has this productId, false otherwise; the check
     * is local only.
     */
    @Override
    public Observable<Boolean> hasCollected(final String productId) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {

                QueryBuilder<Collection> qb = new QueryBuilder<Collection>(Collection.class)
                        .whereEquals("productId", productId);
                List<Collection> mList = appCache.getLiteOrm().query(qb);
                if (mList.size() > 0) {
                    subscriber.onNext(true);
                } else {
                    subscriber.onNext(false);
                }

            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * Converts stored favourites into the same IdBean list loadProductData builds from cart rows
     * and calls the same product list endpoint, so both get a ProductItem for their ids.
     */
    @Override
    public Observable<ProductItem> getCollectionList(final List<Collection> mList) {
        return appCache.getBaseRequestInfo().map(new Func1<BaseRequestBody, ProductItem>() {
            @Override
            public ProductItem call(BaseRequestBody baseRequestBody) {

                List<ShopCarRequest.IdBean> IdList = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    ShopCarRequest.IdBean id = new ShopCarRequest.IdBean();
                    id.setId("" + mList.get(i).getProductId());
                    // Type true becomes the string 1 and false the string 0, the same encoding as
                    // for cart rows.
                    if (mList.get(i).getType()) {
                        id.setType("1");
                    } else {
                        id.setType("0");
                    }
                    IdList.add(id);
                }

                ShopCarRequest request = new ShopCarRequest();
                request.setId(IdList);
                request.setBase(baseRequestBody.getBase());
                return new CommonCall<ProductItem>(appCache.getNetService().getProductList(request)).excute(request);
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * Reads every stored favourite with an unfiltered query that sets no order and emits the
     * resulting list.
     */
    @Override
    public Observable<List<Collection>> getLocalCollectionItem() {
        return Observable.create(new Observable.OnSubscribe<List<Collection>>() {
            @Override
            public void call(Subscriber<? super List<Collection>> subscriber) {
                QueryBuilder<Collection> qb = new QueryBuilder<Collection>(Collection.class);
                List<Collection> mList = appCache.getLiteOrm().query(qb);
                if (mList == null && mList.size() <= 0) {
                    subscriber.onError(new RuntimeException("没有收藏"));
                } else {
                    subscriber.onNext(mList);
                }

            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * Pre-creates an order from an entity list supplied by the caller instead of the cart; unlike
     * getOrderResponse() it does not attach the list to the response.
     */
    @Override
    public Observable<PreOrderResponse> getOderResponse(final List<PreCreateOrderIdRequest.OrderInfoEntity> dataList) {
        return appCache.getSessionIdRequestInfo().map(new Func1<CommenSessionIdRequest, PreOrderResponse>() {
            @Override
            public PreOrderResponse call(CommenSessionIdRequest commenSessionIdRequest) {
                PreCreateOrderIdRequest request = new PreCreateOrderIdRequest();
                request.setBase(commenSessionIdRequest.getBase());
                request.setSessionId(commenSessionIdRequest.getSessionId());
                request.setOrderInfo(dataList);

                return new CommonCall<PreOrderResponse>(appCache.getNetService().getPrePayOrder(request)).excute(request);
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * Places the normal order from the entity list plus receiver, address, phone and invoice,
     * through the same endpoint as the single-product getOrderResponse.
     */
    @Override
    public Observable<MakeOrderResponse> createOderResponse(final List<PreCreateOrderIdRequest.OrderInfoEntity> dataList,
                                                            final String recevier, final String address, final String phone, final String invoice) {
        return appCache.getSessionIdRequestInfo().map(new Func1<CommenSessionIdRequest, MakeOrderResponse>() {
            @Override
            public MakeOrderResponse call(CommenSessionIdRequest commenSessionIdRequest) {
                OrderCreateRequest request = new OrderCreateRequest();
                request.setOrderInfo(dataList);
                request.setReceiver(recevier);
                request.setAddress(address);
                request.setPhone(phone);
                request.setInvoice(invoice);
                request.setSessionId(commenSessionIdRequest.getSessionId());
                request.setBase(commenSessionIdRequest.getBase());
                return new CommonCall<MakeOrderResponse>(appCache.getNetService().getOrderResponse(request)).excute(request);
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * Starts payment for an existing order number via OrderIdRequest; isSubscription selects the
     * subscription endpoint, and the PayWepayResponse is emitted unchanged.
     */
    @Override
    public Observable<PayWepayResponse> payNormalOrder(final String id, final boolean isSubscription) {
        return appCache.getSessionIdRequestInfo().map(new Func1<CommenSessionIdRequest, PayWepayResponse>() {
            @Override
            public PayWepayResponse call(CommenSessionIdRequest commenSessionIdRequest) {
                OrderIdRequest request = new OrderIdRequest();
                request.setOrderNo(id);
                request.setSessionId(commenSessionIdRequest.getSessionId());
                request.setBase(commenSessionIdRequest.getBase());
                PayWepayResponse response = null;
                if (isSubscription) {
                    response = new CommonCall<PayWepayResponse>(appCache.getNetService().paySubscriptionOrderById(request)).excute(request);
                } else {
                    response = new CommonCall<PayWepayResponse>(appCache.getNetService().payOrderById(request)).excute(request);
                }


                return response;
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * Confirms receipt of an order on the endpoint chosen by isSubscription; the emitted true does
     * not reflect the response status, only that the call returned without throwing.
     */
    @Override
    public Observable<Boolean> comfirmReceivedCommodity(final String orderId, final boolean isSubscription) {
        return appCache.getSessionIdRequestInfo().map(new Func1<CommenSessionIdRequest, Boolean>() {
            @Override
            public Boolean call(CommenSessionIdRequest commenSessionIdRequest) {
                OrderIdRequest request = new OrderIdRequest();
                request.setOrderNo(orderId);
                request.setSessionId(commenSessionIdRequest.getSessionId());
                request.setBase(commenSessionIdRequest.getBase());
                BaseResponse response = null;
                if (isSubscription) {
                    response = new CommonCall<BaseResponse>(appCache.getNetService().comfirmSubscriptionReceived(request)).excute(request);
                } else {
                    response = new CommonCall<BaseResponse>(appCache.getNetService().comfirmReceived(request)).excute(request);
                }
                return true;
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }
}
