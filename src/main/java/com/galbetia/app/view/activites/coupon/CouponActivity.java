/*
 * Coupon list screen that runs in one of two modes taken from the launching intent. After
 * injection it attaches itself to the presenter and asks it to load the list; the presenter
 * answers through the View callbacks, which build the list adapter with the current mode. In view
 * mode the coupon-entry card is shown, and pressing Done in its field sends the entered id to the
 * presenter; both add outcomes trigger a reload. A touch outside the focused text field hides the
 * keyboard.
 */
package com.galbetia.app.view.activites.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galbetia.app.R;
import com.galbetia.app.view.activites.base.acitivty.BaseActivityWithTitleWrapper;
import com.galbetia.app.view.adapters.CouponRecycleAdapter;
import com.galbetia.app.view.di.components.DaggerUserComponent;
import com.galbetia.app.view.di.modules.UserModule;

import javax.inject.Inject;

import me.privifen.devlibraries.view.ActivityUtils;
import me.privifen.domain.domain.entity.coupon.CouponResponse;

public class CouponActivity extends BaseActivityWithTitleWrapper implements Coupon.View{
    /**
     * Mode values passed through the "mode" intent extra and into the list adapter; choose mode
     * hides the coupon-entry card.
     */
    public static int VIEW_COUPON_MODE = 0;
    public static int CHOOSE_COUPON_MODE = 1;
    private int Mode = VIEW_COUPON_MODE;
    @BindView(R.id.couponIdEdit)
    EditText couponIdEdit;
    @BindView(R.id.couponRecycle)
    RecyclerView couponRecycle;
    @BindView(R.id.couponIdLayout)
    CardView couponIdLayout;
    @BindView(R.id.couponEditWrapper)
    TextInputLayout couponEditWrapper;
    @Inject
    CouponPresenter presenter;
    private CouponRecycleAdapter mAdapter;
    @Override
    protected void initToolBar(ActionBar toolbar) {
    }
    private Unbinder unbinder;
    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
        DaggerUserComponent.builder().userModule(new UserModule()).applicationComponent(getApplicationComponent()).build().inject(this);
        // Must run before onLoadCouponList, because the presenter reports results through
        // getView().
        presenter.setView(this);
        // An intent without "mode" opens in view mode.
        Mode = getIntent().getIntExtra("mode",VIEW_COUPON_MODE);
        // couponIdLayout and couponEditWrapper are read here, so the views must already be bound
        // when this runs.
        if(Mode == VIEW_COUPON_MODE){
            couponIdLayout.setVisibility(View.VISIBLE);
        }else {
            couponIdLayout.setVisibility(View.GONE);
        }
        presenter.onLoadCouponList();
        couponEditWrapper.setHint("请输入优惠券号码");
        couponEditWrapper.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // All spaces are removed before validation, so "AB 12 3" becomes "AB123" and an
                // input of only spaces becomes empty and is rejected.
                String couponId = couponEditWrapper.getEditText().getText().toString().replaceAll(" ","");
                // Only the Done action validates, submits and hides the keyboard; any other action
                // does nothing here.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (couponId.equals("")) {
                        showMessage(couponIdEdit, "优惠券号码不能为空");
                    } else {
                        presenter.onAddNewCoupon(couponId);
                    }
                    ActivityUtils.hideKeyboard(CouponActivity.this);
                }
                // Returns true for every action, so the event is treated as handled even when it
                // was not Done.
                return true;
            }
        });
    }
    @Override
    protected void bindView(android.view.View view) {
        // Keeps the unbinder so unBindView can release the views later.
        unbinder = ButterKnife.bind(this,view);
    }

    @Override
    protected int initResId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void unBindView() {
        // Guards against unBindView running when bindView never did; it does not guard against a
        // second call, which the unbinder rejects.
        if(unbinder != null){
            unbinder.unbind();
        }
    }

    @Override
    public void onCouponLoaded(CouponResponse couponResponse) {
        // A new adapter and layout manager are made on each load, replacing the whole list, for
        // example after an add triggers a reload.
        mAdapter = new CouponRecycleAdapter(couponResponse,this,Mode);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        couponRecycle.setLayoutManager(lm);
        couponRecycle.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCouponLoadedFailed() {

    }

    @Override
    public void onAddNewCouponSuccess() {
        showMessage(couponIdEdit, "优惠券添加成功");
        // Reloads so that the newly added coupon appears in the list.
        presenter.onLoadCouponList();
    }

    @Override
    public void onAddNewCouponFailed() {
        // A failed add reloads the list, as a successful one does.
        presenter.onLoadCouponList();
    }
    /**
     * Pass VIEW_COUPON_MODE or CHOOSE_COUPON_MODE; the value is stored under "mode" and read back
     * in initOnCreate.
     */
    public static void actionStart(Context context,int Mode){
        Intent intent = new Intent(context,CouponActivity.class);
        intent.putExtra("mode", Mode);
        context.startActivity(intent);
    }
    /**获取点击屏幕时的x,y坐标,
     * 如果在当前获得焦点的EditText之外,
     * 则隐藏输入法
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only when a touch begins; the event is always passed on to super, so the touch
        // still reaches the views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                ActivityUtils.hideKeyboard(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * window bounds. For example, a field at (100, 200) that is 300 wide and 80 high spans 100 to
     * 400 and 200 to 280, so a touch at (250, 240) returns false and one at (250, 300) returns
     * true.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on the field's border counts as
            // outside and hides the keyboard.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击在EditText的事件忽略它。
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
