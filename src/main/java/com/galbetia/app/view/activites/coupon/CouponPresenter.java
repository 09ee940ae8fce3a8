package com.galbetia.app.view.activites.coupon;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.privifen.domain.domain.entity.BaseResponse;
import me.privifen.domain.domain.entity.coupon.CouponResponse;
import me.privifen.domain.repostitory.UserRepository;

import rx.Subscriber;

/**
 * Loads a fixed coupon list locally and adds coupons through the user repository.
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
        // The list is built in memory on every call, with no repository request, so it is always
        // these six entries.
        CouponResponse couponResponse = new CouponResponse();
        CouponResponse.CouponBean date1 = new CouponResponse.CouponBean("00123",20,"尚葡活动劵","2016/09/01-2016/10/01","九月活动专属优惠券",1);
        CouponResponse.CouponBean date2 = new CouponResponse.CouponBean("00124",30,"尚葡活动劵","2016/09/01-2016/10/01","九月活动专属优惠券",1);
        CouponResponse.CouponBean date3 = new CouponResponse.CouponBean("00125",50,"尚葡活动劵","2016/09/01-2016/10/01","九月活动专属优惠券",1);
        CouponResponse.CouponBean date4 = new CouponResponse.CouponBean("00127",20,"尚葡活动劵","2016/08/01-2016/08/31","八月活动专属优惠券",0);
        CouponResponse.CouponBean date5 = new CouponResponse.CouponBean("00129",30,"尚葡活动劵","2016/08/01-2016/08/31","八月活动专属优惠券",0);
        CouponResponse.CouponBean date6 = new CouponResponse.CouponBean("00128",50,"尚葡活动劵","2016/08/01-2016/08/31","八月活动专属优惠券",0);
        List<CouponResponse.CouponBean> mList = new ArrayList<>();
        mList.add(date1);
        mList.add(date2);
        mList.add(date3);
        mList.add(date4);
        mList.add(date5);
        mList.add(date6);
        couponResponse.setData(mList);
        // Delivered synchronously, so the view must already be set before this is called.
        getView().onCouponLoaded(couponResponse);
    }

    @Override
    void onAddNewCoupon(String couponId) {
        // The result arrives through the subscriber; on error the view is told to fail, which
        // reloads the list.
        userRepository.addNewCoupon(couponId).subscribe(new Subscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // handle runs before the view callback, so shared error handling happens first.
                handle(e);
                getView().onAddNewCouponFailed();
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // Called for each emitted response, so more than one emission would report success
                // more than once.
                getView().onAddNewCouponSuccess();
            }
        });
    }
}
