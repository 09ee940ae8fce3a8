/*
 * Each load or add subscribes once to a repository stream. An error first goes to handle and then
 * to the failure callback, and each emitted item goes to the success callback. Every callback
 * reads getView(), so setView must already have been called; CouponActivity does this before its
 * first load.
 */
package com.galbetia.app.view.activites.coupon;

import android.content.Context;

import javax.inject.Inject;

import me.privifen.domain.domain.entity.BaseResponse;
import me.privifen.domain.domain.entity.coupon.CouponResponse;
import me.privifen.domain.repostitory.UserRepository;

import rx.Subscriber;

/**
 * Loads the user's coupons and adds coupons through the user repository.
 */
public class CouponPresenter extends Coupon.presenter {
    private UserRepository userRepository;
    private Context context;
    @Inject
    public CouponPresenter(UserRepository userRepository,Context context){
        this.userRepository = userRepository;
        this.context = context;
    }
    @Override
    void onLoadCouponList() {
        userRepository.getCouponList().subscribe(new Subscriber<CouponResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
                getView().onCouponLoadedFailed();
            }

            @Override
            public void onNext(CouponResponse couponResponse) {
                // Called again for every emitted response, and each call rebuilds the screen's
                // list.
                getView().onCouponLoaded(couponResponse);
            }
        });
    }

    @Override
    void onAddNewCoupon(String couponId) {
        userRepository.addNewCoupon(couponId).subscribe(new Subscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
                getView().onAddNewCouponFailed();
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // Any emitted response counts as success, because its content is not inspected
                // here.
                getView().onAddNewCouponSuccess();
            }
        });
    }
}
