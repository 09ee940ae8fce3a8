/*
 * Loads order pages and runs order actions through UserRepository, then passes each result to the
 * view. The index field is the next page number: requestOrderData resets it to 1, and both loaders
 * add one for each page delivered. requestMoreData therefore continues from where the last load
 * stopped. Errors go to handle, and for the loads and the receipt confirmation also to a failure
 * callback on the view.
 */
package com.galbetia.app.view.activites.order;

import javax.inject.Inject;

import me.privifen.domain.domain.entity.order.OrderResponse;
import me.privifen.domain.repostitory.UserRepository;

import rx.Subscriber;

public class OrderPresenter extends Order.Presenter {
    /**
     * Page size used by every list request; it is static, so a change applies to all presenters.
     */
    public static int interval = 10;
    private int index = 1;

    private UserRepository userRepository;
    @Inject
    public OrderPresenter(UserRepository userRepository) {
        this.userRepository = userRepository;
    }
    @Override
    void requestOrderData(int status, boolean isSubscription) {
        // The reset makes a refresh always start at page 1; after two loaded pages index is 3, and
        // this brings it back to 1.
        index = 1;
        userRepository.getOrderList(index, interval, status, isSubscription).subscribe(new Subscriber<OrderResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
                getView().onLoadFailed();
            }

            @Override
            public void onNext(OrderResponse orderResponse) {
                getView().onOrderListLoaded(orderResponse);
                // Increments only after the view has the page, so a failed request leaves index on
                // the same page for a retry.
                index ++;
            }
        });
    }

    @Override
    void requestMoreData(int status, boolean isSubscription) {
        // Uses index as earlier loads left it; before any load it is 1.
        userRepository.getOrderList(index, interval, status, isSubscription).subscribe(new Subscriber<OrderResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
                getView().onLoadFailed();
            }

            @Override
            public void onNext(OrderResponse orderResponse) {
                getView().onOrderListLoadMore(orderResponse);
                index ++;
            }
        });
    }

    @Override
    void requestReceiveCommodity(final String orderId, boolean isSubscription) {
        userRepository.comfirmReceivedCommodity(orderId, isSubscription).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
                // A failed confirmation is reported as false for the same order id, so the view
                // gets one callback either way.
                getView().onComfirmed(orderId, false);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                getView().onComfirmed(orderId, aBoolean);
            }
        });
    }

    @Override
    void requestDeleteOrder(String orderId) {
        userRepository.deleteOrder(orderId).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                // Only a true result notifies the view; a false result or an error gives the view
                // no callback.
                if (aBoolean){
                    getView().onDeleteOrderSuccess();
                }
            }
        });
    }

    @Override
    void requestDeleteSubscribeOrder(String orderNo) {
        userRepository.deleteSubscribeOrder(orderNo).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                // Handled like requestDeleteOrder, but this delete is keyed by order number.
                if (aBoolean){
                    getView().onDeleteOrderSuccess();
                }
            }
        });
    }
}
