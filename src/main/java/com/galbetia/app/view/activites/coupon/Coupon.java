/*
 * Contract between the coupon screen and its presenter: the presenter loads or adds coupons and
 * reports each result back through the View's success and failure callbacks.
 */
package com.galbetia.app.view.activites.coupon;

import com.galbetia.app.view.activites.mvpbase.BasePresenter;

import me.privifen.domain.domain.entity.coupon.CouponResponse;

public interface Coupon {
    interface View {
        void onCouponLoaded(CouponResponse couponResponse);

        void onCouponLoadedFailed();

        void onAddNewCouponSuccess();

        void onAddNewCouponFailed();
    }

    abstract class presenter extends BasePresenter<Coupon.View> {
        abstract void onLoadCouponList();
        abstract void onAddNewCoupon(String couponId);
    }
}
