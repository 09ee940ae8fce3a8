/*
 * Wires ShopCarFragment's annotated fields and click methods to views found in the given source,
 * in the way ButterKnife's view binders work. bind looks up each required view, casts and assigns
 * the fields, and attaches debouncing click listeners that call clickCheckAll, clickDelete and
 * clickPay. The returned InnerUnbinder keeps the clicked views so that unbind can detach their
 * listeners and clear the fields. unbind may run once; a second call throws.
 */
package com.galbetia.app.view.fragments.shopcar;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetia.app.R;

public class ShopCarFragment$$ViewBinder<T extends ShopCarFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at once with the given description when the id is not in the layout,
    // instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.check_all, "field 'checkAll' and method 'clickCheckAll'");
    target.checkAll = finder.castView(view, R.id.check_all, "field 'checkAll'");
    unbinder.checkAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCheckAll();
      }
    });
    view = finder.findRequiredView(source, R.id.text_total_price, "field 'textTotalPrice'");
    target.textTotalPrice = finder.castView(view, R.id.text_total_price, "field 'textTotalPrice'");
    // The delete and pay buttons have no field; the unbinder keeps them only to remove their
    // listeners later.
    view = finder.findRequiredView(source, R.id.btn_delete, "method 'clickDelete'");
    unbinder.btnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDelete();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay, "method 'clickPay'");
    unbinder.btnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPay();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShopCarFragment> implements Unbinder {
    private T target;

    View checkAll;

    View btnDelete;

    View btnPay;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first unbind makes a second call throw instead of clearing the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerview = null;
      target.textTotalPrice = null;

      checkAll.setOnClickListener(null);
      target.checkAll = null;

      btnDelete.setOnClickListener(null);

      btnPay.setOnClickListener(null);
    }
  }
}
