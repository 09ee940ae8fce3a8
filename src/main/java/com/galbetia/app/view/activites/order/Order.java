package com.galbetia.app.view.activites.order;

import com.galbetia.app.view.activites.mvpbase.BasePresenter;

import me.privifen.domain.domain.entity.order.OrderResponse;

public interface Order {
    abstract class Presenter extends BasePresenter<View> {
        abstract void requestOrderData(int page,boolean refresh);
        abstract void requestMoreData(int page,boolean refresh);
        abstract void requestDeleteOrder(String id);
        abstract void requestDeleteSubscribeOrder(String id);
        /**
         * reportDelay is passed back unchanged through onComfirmed, so the view can tell which
         * kind of confirmation finished.
         */
        abstract void requestReceiveCommodity(String id,boolean reportDelay);
    }
    interface View {
        /**
         * Initial or refreshed page; onOrderListLoadMore appends a later page.
         */
        void onOrderListLoaded(OrderResponse orderDetail);
        void onOrderListLoadMore(OrderResponse orderDetail);
        void onLoadFailed();
        void onDeleteOrderSuccess();
        void onComfirmed(String order_id,boolean reportDelay);
    }
}
