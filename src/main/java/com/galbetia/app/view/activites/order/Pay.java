/*
 * Declares the payment contract between a screen and its presenter. The View receives order
 * previews, created orders, payment outcomes and address results. The Presenter declares requests
 * to pre-create and create normal and subscription orders, to start the two payment kinds and to
 * update the address.
 */
package com.galbetia.app.view.activites.order;

import android.app.Activity;

import com.galbetia.app.view.activites.mvpbase.BasePresenter;

import java.util.List;

import me.privifen.domain.domain.entity.order.AddressResponse;
import me.privifen.domain.domain.entity.order.MakeOrderResponse;
import me.privifen.domain.domain.entity.order.OrderViewResponse;
import me.privifen.domain.domain.entity.order.PreOrderResponse;
import me.privifen.domain.domain.request.order.PreCreateOrderIdRequest;
import me.privifen.domain.domain.viewmodel.AddressItem;

public interface Pay {
    interface View {
        void orderView(OrderViewResponse response);
        void orderCreated(MakeOrderResponse makeOrderResponse);
        void onPayedSucess();
        void onPayedFailed(String message);
        void onPreOrderResponse(PreOrderResponse response);
        void onAddressInit(AddressItem item);
        void onAddressUpdate(AddressResponse response);
    }

    /**
     * The abstract methods have package access, so a subclass must be in this package to implement
     * them.
     */
    abstract class Presenter extends BasePresenter<View>{
        abstract void requestWePay(String orderNo);
        abstract void requestAliPay(String subject, String body, String totalFee, String notifyUrl, String orderNo);
        abstract void requestCreatedOrderNew(List<PreCreateOrderIdRequest.OrderInfoEntity> orderInfoList,
                                             String receiver, String address, String phone, String invoice);
        abstract void requestPreCreatedOrderNew(List<PreCreateOrderIdRequest.OrderInfoEntity> orderInfoList);
        /**
         * Two overloads: this one takes an address id and a subscription flag, and the next takes
         * only a flash-sale flag.
         */
        abstract void requestCreateOrder(String addressId, boolean isSubscription);
        abstract void requestCreateOrder(boolean isFlashSale);
        //set isSubscription the subscription order
        abstract void requestSetSubsction(boolean isSubscription);
        abstract void requestSubsCreatedOrderNew(int subscriptionId, int month, String receiver, String address, String phone, String invoice);
        abstract void requestPreSubmitSubsOrder(int subscriptionId, int month);
        abstract void requestUpdateAddress(String address);
        /**
         * Passes in an Activity, the only Android type this contract uses.
         */
        abstract void setActivity(Activity activity);
    }
}
