package com.galbetia.app.view.activites.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetia.app.R;

/**
 * Binds PrePayChooseWayActivity's views and click handlers. Every view is required.
 */
public class PrePayChooseWayActivity$$ViewBinder<T extends PrePayChooseWayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.text_total, "field 'textTotal'");
    target.textTotal = finder.castView(view, R.id.text_total, "field 'textTotal'");
    view = finder.findRequiredView(source, R.id.checkbox_alipay, "field 'checkboxAlipay'");
    target.checkboxAlipay = finder.castView(view, R.id.checkbox_alipay, "field 'checkboxAlipay'");
    view = finder.findRequiredView(source, R.id.checkbox_wechat, "field 'checkboxWechat'");
    target.checkboxWechat = finder.castView(view, R.id.checkbox_wechat, "field 'checkboxWechat'");
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onPay'");
    target.btn_pay = finder.castView(view, R.id.btn_pay, "field 'btn_pay'");
    unbinder.btnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPay();
      }
    });
    view = finder.findRequiredView(source, R.id.view_alipay, "method 'clickAlipay'");
    unbinder.viewAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAlipay();
      }
    });
    view = finder.findRequiredView(source, R.id.view_wechat, "method 'clickWechat'");
    unbinder.viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWechat();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PrePayChooseWayActivity> implements Unbinder {
    private T target;

    View btnPay;

    View viewAlipay;

    View viewWechat;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.textTotal = null;
      target.checkboxAlipay = null;
      target.checkboxWechat = null;
      btnPay.setOnClickListener(null);
      target.btn_pay = null;
      viewAlipay.setOnClickListener(null);
      viewWechat.setOnClickListener(null);
    }
  }
}
