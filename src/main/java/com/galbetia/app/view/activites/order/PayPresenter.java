package com.galbetia.app.view.activites.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.galbetia.app.R;
import com.galbetia.app.wxapi.AliPayEntryActivity;
import com.galbetia.app.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.privifen.domain.domain.entity.order.AddressResponse;
import me.privifen.domain.domain.entity.order.MakeOrderResponse;
import me.privifen.domain.domain.entity.order.OrderViewResponse;
import me.privifen.domain.domain.entity.order.PreOrderResponse;
import me.privifen.domain.domain.entity.pay.PayWepayResponse;
import me.privifen.domain.domain.request.order.PreCreateOrderIdRequest;
import me.privifen.domain.domain.viewmodel.AddressItem;
import me.privifen.domain.repostitory.UserRepository;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Pre-order price, freight, order creation and payment for the checkout, the pay-way chooser and
 * the order viewer.
 */
public class PayPresenter extends Pay.Presenter {
    private Context context;
    private UserRepository userRepository;
    private Activity activity;
    private boolean isSubscription;
    /**
     * The address freight was last asked for; a new pre-order asks again for it, since the
     * checkout drops the freight from its total on every pre-order response.
     */
    private String address;

    @Inject
    public PayPresenter(Context context, UserRepository userRepository) {
        this.context = context;
        this.userRepository = userRepository;
    }

    @Override
    void setActivity(Activity activity) {
        this.activity = activity;
    }

    //set isSubscription the subscription order
    @Override
    void requestSetSubsction(boolean isSubscription) {
        this.isSubscription = isSubscription;
    }

    @Override
    void requestPreCreatedOrderNew(List<PreCreateOrderIdRequest.OrderInfoEntity> orderInfoList) {
        userRepository.getOderResponse(orderInfoList).subscribe(new PreOrderSubscriber());
    }

    /**
     * Called with (subscription id, month).
     */
    @Override
    void requestPreSubmitSubsOrder(int subscriptionId, int month) {
        userRepository.getPreOrderSubscriptionResponse(subscriptionId, month).subscribe(new PreOrderSubscriber());
    }

    /**
     * Shop-car checkout: the checked cart rows carry their own flash-sale type, so the flag the
     * caller passes changes nothing here.
     */
    @Override
    void requestCreateOrder(boolean isFlashSale) {
        userRepository.getOrderResponse().subscribe(new PreOrderSubscriber());
    }

    @Override
    void requestCreateOrder(String addressId, boolean isSubscription) {
        requestCreateOrder(isSubscription);
    }

    /**
     * Called with (items, receiver, address, phone, invoice title).
     */
    @Override
    void requestCreatedOrderNew(List<PreCreateOrderIdRequest.OrderInfoEntity> orderInfoList,
                                String receiver, String address, String phone, String invoice) {
        userRepository.createOderResponse(orderInfoList, receiver, address, phone, invoice).subscribe(new OrderCreatedSubscriber());
    }

    /**
     * Called with (subscription id, month, receiver, address, phone, invoice title).
     */
    @Override
    void requestSubsCreatedOrderNew(int subscriptionId, int month, String receiver, String address, String phone, String invoice) {
        userRepository.getOrderSubscriptionResponse(subscriptionId, month, receiver, address, phone, invoice).subscribe(new OrderCreatedSubscriber());
    }

    /**
     * Called with the address text (city and street), which app/freight prices.
     */
    @Override
    void requestUpdateAddress(String address) {
        this.address = address;
        userRepository.updateAddress(address).subscribe(new Subscriber<AddressResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
            }

            @Override
            public void onNext(AddressResponse addressResponse) {
                getView().onAddressUpdate(addressResponse);
            }
        });
    }

    /**
     * Order detail for the viewer, from app/order/detail or subscribe/order/detail.
     */
    void requestOrderView(String orderNo) {
        userRepository.viewOrderResponse(orderNo, isSubscription).subscribe(new Subscriber<OrderViewResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
            }

            @Override
            public void onNext(OrderViewResponse orderViewResponse) {
                getView().orderView(orderViewResponse);
            }
        });
    }

    /**
     * Asks the server for the WeChat pay parameters and hands them to WeChat; WeChat answers
     * through WXPayEntryActivity, which reads the order number recorded here.
     */
    @Override
    void requestWePay(final String orderNo) {
        WXPayEntryActivity.orderNumber = orderNo;
        WXPayEntryActivity.isSubscription = isSubscription;
        userRepository.getWePayResponse(orderNo, isSubscription).subscribe(new Subscriber<PayWepayResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
                getView().onPayedFailed(context.getString(R.string.Pay_not_completed));
            }

            @Override
            public void onNext(PayWepayResponse response) {
                PayWepayResponse.DataEntity data = response.getData();
                IWXAPI api = WXAPIFactory.createWXAPI(activity != null ? activity : context, data.getAppid());
                api.registerApp(data.getAppid());
                PayReq req = new PayReq();
                req.appId = data.getAppid();
                req.partnerId = data.getPartnerid();
                req.prepayId = data.getPrepayid();
                req.packageValue = data.getPackageValue();
                req.nonceStr = data.getNoncestr();
                req.timeStamp = data.getTimestamp();
                req.sign = data.getSign();
                req.extData = orderNo;
                if (!api.sendReq(req))
                    getView().onPayedFailed(context.getString(R.string.Pay_not_completed));
            }
        });
    }

    /**
     * Called with (subject, body, amount, notify url, order number). Alipay blocks while it pays,
     * so it runs off the main thread; its result status goes to AliPayEntryActivity.
     */
    @Override
    void requestAliPay(String subject, String body, String totalFee, String notifyUrl, final String orderNo) {
        final Activity payActivity = activity != null ? activity : (Activity) getView();
        final String orderInfo = "out_trade_no=\"" + orderNo + "\"&subject=\"" + subject + "\"&body=\"" + body
                + "\"&total_fee=\"" + totalFee + "\"&notify_url=\"" + notifyUrl + "\"";
        Observable.just(orderInfo).map(new Func1<String, String>() {
            @Override
            public String call(String info) {
                Map<String, String> result = new PayTask(payActivity).payV2(info, true);
                return result.get("resultStatus");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
                getView().onPayedFailed(context.getString(R.string.Pay_not_completed));
            }

            @Override
            public void onNext(String resultStatus) {
                Intent intent = new Intent(payActivity, AliPayEntryActivity.class);
                intent.putExtra("resultStatus", resultStatus);
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("isSubscription", isSubscription);
                payActivity.startActivity(intent);
                // "9000" is Alipay's paid status; anything else leaves the order unpaid.
                if ("9000".equals(resultStatus))
                    getView().onPayedSucess();
                else
                    getView().onPayedFailed(context.getString(R.string.Pay_not_completed));
            }
        });
    }

    /**
     * Hands a pre-order to the view, then prices the freight: the default address the first
     * time, the last chosen address after that.
     */
    private class PreOrderSubscriber extends Subscriber<PreOrderResponse> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            handle(e);
        }

        @Override
        public void onNext(PreOrderResponse preOrderResponse) {
            getView().onPreOrderResponse(preOrderResponse);
            if (address != null) {
                requestUpdateAddress(address);
            } else {
                userRepository.getDefaultAddressItem().subscribe(new Subscriber<AddressItem>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handle(e);
                    }

                    @Override
                    public void onNext(AddressItem addressItem) {
                        getView().onAddressInit(addressItem);
                    }
                });
            }
        }
    }

    private class OrderCreatedSubscriber extends Subscriber<MakeOrderResponse> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            handle(e);
        }

        @Override
        public void onNext(MakeOrderResponse makeOrderResponse) {
            getView().orderCreated(makeOrderResponse);
        }
    }
}
