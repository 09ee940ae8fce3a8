/*
 * Declares the user-side account, cart, address, order, payment, collection and coupon operations,
 * each returning an rx Observable. Several calls pair up by type: loadShopCarData emits the
 * ShopCarData list that loadProductData and deleteShopCar take, and getLocalCollectionItem emits
 * the Collection list that getCollectionList and reserveCollection take. Order creation has a
 * pre-order call returning PreOrderResponse and a create call returning MakeOrderResponse over the
 * same OrderInfoEntity list. The subscription variants follow the same two-step pattern.
 */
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

public interface UserRepository {

    /**
     * Takes the phone string that getVerificationCode also takes, plus a code.
     */
    Observable<LoginResponse> loginAccount(String phone,String code);
    /**
     * Login with a free-form map of values, in contrast to the named phone and code of
     * loginAccount.
     */
    Observable<LoginResponse> wxLogin(HashMap<String, Object> data);
    Observable<List<ShopCarData>> loadShopCarData();
    Observable<ProductItem> loadProductData(List<ShopCarData> shopCarDataList);
    Observable<Boolean> deleteShopCar(List<ShopCarData> shopCarDataList);
    Observable<Boolean> addShopCar(ShopCarData data);
    Observable<Boolean> autoLogin();
    Observable<Boolean> updateShopCar(ShopCarData shopCarData);
    /**
     * Takes no argument, while changeAllshopCarStatue takes the target state as a boolean.
     */
    Observable<Boolean> shopCarSelectedAll();
    /**
     * Emits the same ShopCarData list type that loadProductData and deleteShopCar accept.
     */
    Observable<List<ShopCarData>> getSelectedShopCar();
    Observable<Boolean> changeAllshopCarStatue(boolean state);
    /**
     * Emits the cart quantity of the given product.
     */
    Observable<Integer> ShopCarNum(int productId);
    Observable<List<AddressItem>> getAddressItem();
    Observable<AddressItem> getDefaultAddressItem();
    /**
     * Add, edit and delete each take a whole AddressItem rather than an id.
     */
    Observable<Boolean> addAddressItem( AddressItem addressItem);
    Observable<Boolean> editAddressItem(AddressItem addressItem);
    Observable<Boolean> deleteAddressItem(AddressItem addressItem);
    /**
     * Status filters the order list; isSubscription picks the subscription order list.
     */
    Observable<OrderResponse> getOrderList(int page, int pageSize, int status,boolean isSubscription);
    Observable<Boolean> loginOut();
    Observable<UserResponse> getUserInfo();
    /**
     * Spelled getOder, this takes the order lines, while the no-argument getOrderResponse takes
     * none; both emit a PreOrderResponse.
     */
    Observable<PreOrderResponse> getOderResponse(List<PreCreateOrderIdRequest.OrderInfoEntity> orders);
    Observable<PreOrderResponse> getOrderResponse();
    /**
     * Receiver, address, phone and invoice are sent as given with the order lines.
     */
    Observable<MakeOrderResponse> createOderResponse(List<PreCreateOrderIdRequest.OrderInfoEntity> orders,String receiver,String address,String phone,String invoice);
    /**
     * Same name as the pre-order call but emits a MakeOrderResponse, built from one product id,
     * count and flash sale flag.
     */
    Observable<MakeOrderResponse> getOrderResponse(int productId, int count,boolean isFlashSale);
    Observable<ShareResponse> getShareData();
    Observable<Boolean>comfirmReceivedCommodity(String orderId,boolean isSubscription);
    Observable<String> getChannel();
    Observable<Boolean> hasCollected(String productId);
    /**
     * Only adding takes the flash sale flag; hasCollected and cancelCollection take the product id
     * alone.
     */
    Observable<Boolean> addCollection(String productId,boolean isFlashSale);
    Observable<Boolean> cancelCollection(String productId);

    /**
     * Both payment calls share one signature and response type, differing only in name.
     */
    Observable<PayWepayResponse> getWePayResponse(String orderId,boolean isSubscription);
    Observable<PayWepayResponse> payNormalOrder(String orderId,boolean isSubscription);

    Observable<CouponResponse> getCouponList();
    /**
     * Returns a BaseResponse, unlike the cart and address calls, which emit Boolean.
     */
    Observable<BaseResponse> addNewCoupon(String code);

    Observable<AddressResponse> updateAddress(String address);

    Observable<Boolean> changeUserInfo(ChangeInfoRequest request);
    Observable<BaseResponse> changePsd(String oldPassword, String newPassword);
    Observable<RecepitResponse> updateRecepit(String orderNo,String invoice,boolean isSubscription);

    Observable<ProductItem> getCollectionList(List<Collection>collections);
    Observable<List<Collection>> getLocalCollectionItem();
    Observable<Boolean> hasLogin();
    /**
     * Deletes the given collection entries.
     */
    Observable<Boolean> reserveCollection(List<Collection> collections);

    Observable<BaseResponse> sendRecCode(String referralCode);

    Observable<Boolean> deleteSubscribeOrder(String orderId);

    /**
     * Mirrors createOderResponse for subscriptions: an id and month count replace the order lines,
     * with the same receiver, address, phone and invoice fields.
     */
    Observable<MakeOrderResponse> getOrderSubscriptionResponse(int subscriptionId, int month, String receiver, String address, String phone, String invoice);

    /**
     * Takes the subscription id and the number of months.
     */
    Observable<PreOrderResponse> getPreOrderSubscriptionResponse(int subscriptionId,int month);

    Observable<BaseResponse> getVerificationCode(String phone);

    Observable<OrderViewResponse> viewOrderResponse(String orderId,boolean isSubscription);

    /**
     * Takes no isSubscription flag; subscription orders have their own deleteSubscribeOrder.
     */
    Observable<Boolean> deleteOrder(String orderId);

}
