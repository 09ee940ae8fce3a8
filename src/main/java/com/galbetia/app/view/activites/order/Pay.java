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

/**
 * Contract between the payment screen and its presenter.
 */
public interface Pay {
    interface View {
        void orderView(OrderViewResponse response);
        void orderCreated(MakeOrderResponse makeOrderResponse);
        /**
         * Called after a payment completes; onPayedFailed carries a message for display.
         */
        void onPayedSucess();
        void onPayedFailed(String message);
        void onPreOrderResponse(PreOrderResponse response);
        void onAddressInit(AddressItem item);
        void onAddressUpdate(AddressResponse response);
    }

    abstract class Presenter extends BasePresenter<View>{
        abstract void requestWePay(String orderNo);
        /**
         * The amount is passed as a string, so its formatting is the caller's job.
         */
        abstract void requestAliPay(String orderNo, String subject, String body, String total_fee, String notify_url);
        abstract void requestCreatedOrderNew(List<PreCreateOrderIdRequest.OrderInfoEntity> orderInfoList,
                                             String receive_addr_id, String coupon_id, String order_remark, String type);
        abstract void requestPreCreatedOrderNew(List<PreCreateOrderIdRequest.OrderInfoEntity> orderInfoList);
        abstract void requestCreateOrder(String addressId, boolean isSubscription);
        /**
         * Variant without an address id.
         */
        abstract void requestCreateOrder(boolean isSubscription);
        //set isSubscription the subscription order
        abstract void requestSetSubsction(boolean isSubscription);
        /**
         * Here the address id is an int, whereas requestCreatedOrderNew takes it as a String.
         */
        abstract void requestSubsCreatedOrderNew(int subscriptionType, int receive_addr_id, String couponId, String remark, String payType, String subscriptionSchedule);
        abstract void requestPreSubmitSubsOrder(int receive_addr_id, int subscriptionTypeId);
        abstract void requestUpdateAddress(String addressId);
        /**
         * The activity is passed in because payment calls may need one to launch from.
         */
        abstract void setActivity(Activity activity);
    }
}
