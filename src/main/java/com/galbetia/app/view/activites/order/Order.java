/*
 * Contract between the order list screen and its presenter: the presenter loads first or further
 * pages by status and subscription flag, deletes orders, and confirms receipt. The view gets
 * pages, failures, delete success and per-order confirmation results.
 */
package com.galbetia.app.view.activites.order;

import com.galbetia.app.view.activites.mvpbase.BasePresenter;

import me.privifen.domain.domain.entity.order.OrderResponse;

public interface Order {
    abstract class Presenter extends BasePresenter<View> {
        abstract void requestOrderData(int status,boolean isSubscription);
        abstract void requestMoreData(int status,boolean isSubscription);
        abstract void requestDeleteOrder(String id);
        abstract void requestDeleteSubscribeOrder(String id);
        /**
         * The outcome comes back through onComfirmed, with false when the request fails.
         */
        abstract void requestReceiveCommodity(String id,boolean isSubscription);
    }
    interface View {
        void onOrderListLoaded(OrderResponse orderResponse);
        void onOrderListLoadMore(OrderResponse orderResponse);
        void onLoadFailed();
        void onDeleteOrderSuccess();
        void onComfirmed(String order_id,boolean result);
    }
}
