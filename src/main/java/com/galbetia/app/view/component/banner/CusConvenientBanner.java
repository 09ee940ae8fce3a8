/*
 * A banner view that, once given a parent ViewGroup, asks that parent not to intercept touch
 * events from each of its three touch hooks, so a scrolling container around it does not take over
 * swipes meant for the banner. The request is skipped for ACTION_UP events, and nothing is
 * requested while no parent is set.
 */
package com.galbetia.app.view.component.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.ConvenientBanner;

public class CusConvenientBanner<T> extends ConvenientBanner{

    /**
     * The ancestor that is blocked from intercepting; it stays null until setParentView is called,
     * and while null the touch handling is left unchanged.
     */
    private ViewGroup mParentView;

    public CusConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CusConvenientBanner(Context context) {
        super(context);
    }

    public void setParentView(ViewGroup view){
        this.mParentView = view;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(mParentView != null && ev.getAction() != ev.ACTION_UP){
            mParentView.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(mParentView != null && ev.getAction() != ev.ACTION_UP){
            mParentView.requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if(mParentView != null && event.getAction() != event.ACTION_UP){
            mParentView.requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(event);
    }
}
