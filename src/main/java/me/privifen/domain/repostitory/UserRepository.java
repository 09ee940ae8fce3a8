package me.privifen.domain.repostitory;

import java.util.HashMap;
import java.util.List;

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
import me.privifen.domain.domain.request.order.PreCreateOrderIdRequest;
import me.privifen.domain.domain.request.user.ChangeInfoRequest;
import me.privifen.domain.domain.viewmodel.AddressItem;
import me.privifen.domain.domain.viewmodel.Collection;
import me.privifen.domain.domain.viewmodel.ShopCarData;

import rx.Observable;

/**
 * User session, shopping cart, address, order, payment, coupon and collection operations, each
 * exposed as an Observable.
 */
public interface UserRepository {

    Observable<LoginResponse> loginAccount(String userName,String password);
    /**
     * Login with a free-form map of values, in contrast to the named username and password of
     * loginAccount.
     */
    Observable<LoginResponse> wxLogin(HashMap<String, Object> data);
    Observable<List<ShopCarData>> loadShopCarData();
    /**
     * Turns cart entries from loadShopCarData into full product data.
     */
    Observable<ProductItem> loadProductData(List<ShopCarData> request);
    Observable<Boolean> deleteShopCar(List<ShopCarData> request);
    Observable<Boolean> addShopCar(ShopCarData data);
    Observable<Boolean> autoLogin();
    Observable<Boolean> updateShopCar(ShopCarData request);
    Observable<Boolean> shopCarSelectedAll();
    Observable<List<ShopCarData>> getSelectedShopCar();
    /**
     * Sets every cart entry's selected state to the given value.
     */
    Observable<Boolean> changeAllshopCarStatue(boolean state);
    /**
     * The int argument picks which count is emitted.
     */
    Observable<Integer> ShopCarNum(int type);
    Observable<List<AddressItem>> getAddressItem();
    Observable<AddressItem> getDefaultAddressItem();
    Observable<Boolean> addAddressItem( AddressItem addressItem);
    Observable<Boolean> editAddressItem(AddressItem addressItem);
    Observable<Boolean> deleteAddressItem(AddressItem addressItem);
    /**
     * Sign filters the order list; isGuest picks the request form for users who are not logged in.
     */
    Observable<OrderResponse> getOrderList(int page, int pageSize, int sign,boolean isGuest);
    Observable<Boolean> loginOut();
    Observable<UserResponse> getUserInfo();
    Observable<PreOrderResponse> getOderResponse(List<PreCreateOrderIdRequest.OrderInfoEntity> orders);
    /**
     * Overloaded with a list-taking getOderResponse and an int-taking getOrderResponse that return
     * different types; check the argument list before changing a call.
     */
    Observable<PreOrderResponse> getOrderResponse();
    /**
     * Money is passed as a string, not a number, so its formatting is up to the caller.
     */
    Observable<MakeOrderResponse> createOderResponse(List<PreCreateOrderIdRequest.OrderInfoEntity> orders,String addressId,String couponId,String remark,String money);
    Observable<MakeOrderResponse> getOrderResponse(int orderType, int page,boolean isGuest);
    Observable<ShareResponse> getShareData();
    Observable<Boolean>comfirmReceivedCommodity(String orderId,boolean isGuest);
    Observable<String> getChannel();
    Observable<Boolean> hasCollected(String productId);
    Observable<Boolean> addCollection(String productId,boolean isGuest);
    Observable<Boolean> cancelCollection(String productId);

    Observable<PayWepayResponse> getWePayResponse(String orderId,boolean isGuest);
    Observable<PayWepayResponse> payNormalOrder(String orderId,boolean isGuest);

    Observable<CouponResponse> getCouponList();
    Observable<BaseResponse> addNewCoupon(String code);

    Observable<AddressResponse> updateAddress(String userId);

    Observable<Boolean> changeUserInfo(ChangeInfoRequest request);
    Observable<BaseResponse> changePsd(String oldPassword, String newPassword);
    Observable<RecepitResponse> updateRecepit(String title,String taxNum,boolean isGuest);

    /**
     * Resolves the entries from getLocalCollectionItem into product data.
     */
    Observable<ProductItem> getCollectionList(List<Collection>collections);
    Observable<List<Collection>> getLocalCollectionItem();
    Observable<Boolean> hasLogin();
    /**
     * Stores the given collection entries.
     */
    Observable<Boolean> reserveCollection(List<Collection> collections);

    Observable<BaseResponse> sendRecCode(String phone);

    Observable<Boolean> deleteSubscribeOrder(String orderId);

    Observable<MakeOrderResponse> getOrderSubscriptionResponse(int page, int pageSize, String productId, String contractStartTime, String contractEndTime, String isIntelligent);

    /**
     * Unlike other order calls, ids here are ints, not strings.
     */
    Observable<PreOrderResponse> getPreOrderSubscriptionResponse(int order_id,int product_id);

    Observable<BaseResponse> getVerificationCode(String phone);

    Observable<OrderViewResponse> viewOrderResponse(String orderId,boolean isGuest);

    Observable<Boolean> deleteOrder(String orderId);

}
