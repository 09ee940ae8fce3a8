/*
 * Declares the HTTP endpoints the app calls through Retrofit, which AppCacheImpl turns into a
 * working NetService with retrofit.create against its base URL. Each method POSTs one request
 * object serialized by the Gson converter and returns a Call of the parsed response type. Several
 * paths are shared by two methods with different request or response types, such as
 * app/index/recommend, app/order/create, app/wechat, subscribe/wechat, /app/order/update and
 * app/user/avatar. The coupon paths come from constants in the URL class instead of literals. The
 * headers on every call are added by the client's interceptor, not here.
 */
package me.privifen.data.cache;

import me.privifen.domain.domain.entity.BaseResponse;
import me.privifen.domain.domain.entity.PaySucesssResponse;
import me.privifen.domain.domain.entity.ShareResponse;
import me.privifen.domain.domain.entity.UpdateResponse;
import me.privifen.domain.domain.entity.UserInfoResponse;
import me.privifen.domain.domain.entity.coupon.CouponResponse;
import me.privifen.domain.domain.entity.flashsale.FlashSaleBannerResponse;
import me.privifen.domain.domain.entity.flashsale.FlashSaleResponse;
import me.privifen.domain.domain.entity.index.IndexInfo;
import me.privifen.domain.domain.entity.index.Recommend;
import me.privifen.domain.domain.entity.index.SearchResponse;
import me.privifen.domain.domain.entity.index.SortResponse;
import me.privifen.domain.domain.entity.index.XiuYiXiuResponse;
import me.privifen.domain.domain.entity.order.AddressResponse;
import me.privifen.domain.domain.entity.order.CommodityDetailResponse;
import me.privifen.domain.domain.entity.order.ExpressInfoResponse;
import me.privifen.domain.domain.entity.order.MakeOrderResponse;
import me.privifen.domain.domain.entity.order.OrderCreatedResponse;
import me.privifen.domain.domain.entity.order.OrderResponse;
import me.privifen.domain.domain.entity.order.OrderViewResponse;
import me.privifen.domain.domain.entity.order.PreOrderResponse;
import me.privifen.domain.domain.entity.order.ProductItem;
import me.privifen.domain.domain.entity.order.RecepitResponse;
import me.privifen.domain.domain.entity.order.SharingResonse;
import me.privifen.domain.domain.entity.order.UpdateOrderResponse;
import me.privifen.domain.domain.entity.pay.PayWepayResponse;
import me.privifen.domain.domain.entity.search.DivideTypeResponse;
import me.privifen.domain.domain.entity.user.AvaterUploadResponse;
import me.privifen.domain.domain.entity.user.LoginResponse;
import me.privifen.domain.domain.entity.user.UserResponse;
import me.privifen.domain.domain.request.BaseRequestBody;
import me.privifen.domain.domain.request.ChangePSDRequest;
import me.privifen.domain.domain.request.CommenSessionIdRequest;
import me.privifen.domain.domain.request.PaySucessRequest;
import me.privifen.domain.domain.request.coupon.CouponListRequest;
import me.privifen.domain.domain.request.coupon.GetCouponRequest;
import me.privifen.domain.domain.request.flashsale.FlashSaleRequest;
import me.privifen.domain.domain.request.index.TopSaleRequest;
import me.privifen.domain.domain.request.index.XiuYiXiuRequest;
import me.privifen.domain.domain.request.login.GetVerificationCodeRequest;
import me.privifen.domain.domain.request.login.LoginRequest;
import me.privifen.domain.domain.request.login.RecCodeRequest;
import me.privifen.domain.domain.request.order.AddressRequest;
import me.privifen.domain.domain.request.order.CommodityDetailRequest;
import me.privifen.domain.domain.request.order.CreateOrderIdRequest;
import me.privifen.domain.domain.request.order.DeleteOrderRequest;
import me.privifen.domain.domain.request.order.ExpressRequest;
import me.privifen.domain.domain.request.order.OrderCreateRequest;
import me.privifen.domain.domain.request.order.OrderDetailRequest;
import me.privifen.domain.domain.request.order.OrderIdRequest;
import me.privifen.domain.domain.request.order.OrderListRequest;
import me.privifen.domain.domain.request.order.PreCreateOrderIdRequest;
import me.privifen.domain.domain.request.order.PreSubscriptionOrderCreateRequest;
import me.privifen.domain.domain.request.order.ReceiptRequest;
import me.privifen.domain.domain.request.order.SharingRequest;
import me.privifen.domain.domain.request.order.ShopCarRequest;
import me.privifen.domain.domain.request.order.SubscriptionOrderCreateRequest;
import me.privifen.domain.domain.request.order.UpdateOrderRequest;
import me.privifen.domain.domain.request.pay.PayRequest;
import me.privifen.domain.domain.request.search.SearchRequest;
import me.privifen.domain.domain.request.search.SortRequest;
import me.privifen.domain.domain.request.user.ChangeInfoRequest;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * A returned Call does nothing until execute or enqueue is called on it, and each Call can be run
 * once; clone gives a fresh one. Paths without a leading slash resolve under the base URL's path.
 * Paths that start with "/", such as "/app/order/update" and "/subscribe/goodsInfo", resolve from
 * the host root and drop any path in the base URL.
 */
public interface NetService {


    /**
     * 获取注册验证码 or 忘记密码验证码
     */
    @POST("app/user/smsSend")
    Call<BaseResponse> getVerification(@Body GetVerificationCodeRequest request);

    /**
     * 用户注册
     */
    @POST("app/user/login")
    Call<LoginResponse> loginUser(@Body LoginRequest request);

    /**
     * 发送邀请码
     */
    @POST("app/user/referralCode")
    Call<BaseResponse> sendRecCode(@Body RecCodeRequest request);

    /**
     * 获取微信支付信息
     */
    @POST("app/wechat")
    Call<PayWepayResponse> getWepayResponse(@Body PayRequest request);

    /**
     * 获取美酒信息
     */
    @POST("app/goodsInfo")
    Call<PreOrderResponse> getPrePayOrder(@Body PreCreateOrderIdRequest request);

    /**
     * 获取推荐信息
     */
    @POST("app/index/recommend")
    Call<Recommend> getTopSaleInfo(@Body TopSaleRequest request);


    /**
     * 获取推荐信息
     */
    @POST("app/index/recommend")
    Call<XiuYiXiuResponse> getXiuYiXiuInfo(@Body XiuYiXiuRequest request);

    /**
     * 获取首页信息
     */
    @POST("app/v2/index")
    Call<IndexInfo> getIndexInfo(@Body BaseRequestBody request);

    /**
     * 获取搜索结果
     */
    @POST("app/search")
    Call<SearchResponse> getSearchResults(@Body SearchRequest request);


    /**
     * 获取分类搜索结果
     */
    @POST("app/classifiedSearch")
    Call<SearchResponse> getSortList(@Body SortRequest request);

    /**
     * 获取分类信息
     */
    @POST("app/classificationPage")
    Call<SortResponse> getSortResponse(@Body BaseRequestBody request);

    /**
     * 限时抢购横幅
     */
    @POST("app/flashSale/banner")
    Call<FlashSaleBannerResponse> getFlashBanner(@Body BaseRequestBody request);

    /**
     * 限时抢购产品列表
     */
    @POST("app/flashSale/list")
    Call<FlashSaleResponse> getFlashSaleList(@Body FlashSaleRequest request);

    /**
     * 创建订单
     */
    @POST("app/order/create")
    Call<MakeOrderResponse> getOrderResponse(@Body OrderCreateRequest request);

    /**
     * 创建订单
     */
    @POST("app/order/create")
    Call<OrderCreatedResponse> getShopCarTotalPrice(@Body CreateOrderIdRequest request);

    /**
     * 订购用户创建订单
     */
    @POST("subscribe/order/create")
    Call<MakeOrderResponse> getSubscriptionOrderCreated(@Body SubscriptionOrderCreateRequest request);

    /**
     * 创建包年订单信息
     */
    @POST("/subscribe/goodsInfo")
    Call<PreOrderResponse> getPreSubscriptionOrderCreated(@Body PreSubscriptionOrderCreateRequest request);


    /**
     * 获取订单列表
     */
    @POST("app/order")
    Call<OrderResponse> getOrderList(@Body OrderListRequest request);

    /**
     * 获取包年订单列表
     */
    @POST("subscribe/order/list")
    Call<OrderResponse> getSubscriptionOrderList(@Body OrderListRequest request);

    /**
     * 获取包年订单详情
     */
    @POST("subscribe/order/detail")
    Call<OrderViewResponse> getSubscriptionOrderById(@Body OrderDetailRequest request);

    /**
     * 获取订单详情
     */
    @POST("app/order/detail")
    Call<OrderViewResponse> getOrderById(@Body OrderDetailRequest request);


    /**
     * 获取商品详情
     */
    @POST("app/wineDetail")
    Call<CommodityDetailResponse> getCommodityDetail(@Body CommodityDetailRequest request);


    /**
     * 获取优惠券列表
     */
    @POST(me.privifen.data.url.URL.COUPON_LIST)
    Call<CouponResponse> getCouponList(@Body CouponListRequest request);


    /**
     * 领取优惠券
     */
    @POST(me.privifen.data.url.URL.ADD_NEW_COUPON)
    Call<BaseResponse> addNewCoupon(@Body GetCouponRequest request);


    /**
     * 获取商品列表
     */
    @POST("app/Collection")
    Call<ProductItem> getProductList(@Body ShopCarRequest request);

    /**
     * 获取运费信息
     */
    @POST("app/freight")
    Call<AddressResponse> updateAddressResponse(@Body AddressRequest request);

    /**
     * 获取设置抬头信息
     */
    @POST("/app/order/update")
    Call<RecepitResponse> updateRecepitResponse(@Body ReceiptRequest request);

    /**
     * 获取设置抬头信息
     */
    @POST("subscribe/order/update")
    Call<RecepitResponse> updateSubscriptionRecepitResponse(@Body ReceiptRequest request);

    /**
     * 更新订单信息
     */
    @POST("/app/order/update")
    Call<UpdateOrderResponse> getUpdateOrder(@Body UpdateOrderRequest request);

    /**
     * 单笔订单支付
     */
    @POST("app/wechat")
    Call<PayWepayResponse> payOrderById(@Body OrderIdRequest request);

    /**
     * 包年订单支付
     */
    @POST("subscribe/wechat")
    Call<PayWepayResponse> paySubscriptionOrderById(@Body OrderIdRequest request);

    /**
     * 包年订单微信支付信息
     */
    @POST("subscribe/wechat")
    Call<PayWepayResponse> getSubscriptionWepayResponse(@Body PayRequest request);

    /**
     * 支付成功
     */
    @POST("app/done")
    Call<PaySucesssResponse> getSucessPay(@Body PaySucessRequest request);

    /**
     * 检查更新
     */
    @POST("app/updateApp")
    Call<UpdateResponse> updateApp(@Body BaseRequestBody request);

    /**
     * 删除订单
     */
    @POST("app/order/delete")
    Call<BaseResponse> deleteOrder(@Body DeleteOrderRequest request);


    /**
     * 取消订购Order
     */
    @POST("subscribe/order/cancel")
    Call<BaseResponse> deleteSubscribeOrder(@Body DeleteOrderRequest request);

    /**
     * 确认收货
     */
    @POST("app/order/receipt")
    Call<BaseResponse> comfirmReceived(@Body OrderIdRequest request);

    /**
     * 确认收货（包年订单）
     */
    @POST("app/subscribe/receipt")
    Call<BaseResponse> comfirmSubscriptionReceived(@Body OrderIdRequest request);

    /**
     * 查看物流
     */
    @POST("app/order/getExpressInfo")
    Call<ExpressInfoResponse> getExpressInfo(@Body ExpressRequest request);

    /**
     * 获取分类
     */
    @POST("app/divide")
    Call<DivideTypeResponse> getDivideType(@Body BaseRequestBody request);

    /**
     * 一次拼酒分享
     */
    @POST("app/shareWine")
    Call<SharingResonse> getSharingContent(@Body SharingRequest request);


    /**
     *
     * 分享信息
     */
    @POST("app/share")
    Call<ShareResponse> getShareInfo(@Body BaseRequestBody request);



    /**
     * 获取普通用户信息
     */
    @POST("app/user/getUserInfo")
    Call<UserResponse> getUser(@Body CommenSessionIdRequest request);


    /**
     * 获取用户信息
     */
    @POST("admin/user/info")
    Call<UserInfoResponse> getUserInfo(@Body CommenSessionIdRequest request);

    /**
     * 修改用户信息
     */
    @POST("app/user/editUserInfo")
    Call<BaseResponse> changeUserInfo(@Body ChangeInfoRequest request);


    /**
     * 修改密码
     */
    @POST("admin/user/edit/password")
    Call<BaseResponse> changePsd(@Body ChangePSDRequest request);


    @Multipart
    @POST("app/user/avatar")
    Call<BaseResponse> upload(@Part("sessionId") RequestBody sessionId,@Part MultipartBody.Part file);


    /**
     * This method targets the same path as upload but takes no arguments, so it sends no session
     * id or file. Its response is parsed as AvaterUploadResponse instead of BaseResponse.
     */
    @POST("app/user/avatar")
    Call<AvaterUploadResponse> uploadAvater();



    }
