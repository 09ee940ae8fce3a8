/*
 * Binds four views from the given source, looked up by id, into CouponActivity's package-visible
 * fields, and returns an unbinder that later nulls them again. Each lookup uses findRequiredView,
 * so every one of the four ids must exist in the source, and castView converts the found view to
 * the field's declared type.
 */
package com.galbetia.app.view.activites.coupon;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetia.app.R;

public class CouponActivity$$ViewBinder<T extends CouponActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and holds the target; it is returned only after all four
    // fields have been assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.couponIdEdit, "field 'couponIdEdit'");
    target.couponIdEdit = finder.castView(view, R.id.couponIdEdit, "field 'couponIdEdit'");
    view = finder.findRequiredView(source, R.id.couponRecycle, "field 'couponRecycle'");
    target.couponRecycle = finder.castView(view, R.id.couponRecycle, "field 'couponRecycle'");
    view = finder.findRequiredView(source, R.id.couponIdLayout, "field 'couponIdLayout'");
    target.couponIdLayout = finder.castView(view, R.id.couponIdLayout, "field 'couponIdLayout'");
    view = finder.findRequiredView(source, R.id.couponEditWrapper, "field 'couponEditWrapper'");
    target.couponEditWrapper = finder.castView(view, R.id.couponEditWrapper, "field 'couponEditWrapper'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply an unbinder that also clears fields of its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CouponActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Single use: the first call clears the fields and nulls target, so a second call on the same
     * unbinder throws instead of running again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned, so the activity no longer holds its views once they
     * are released.
     */
    protected void unbind(T target) {
      target.couponIdEdit = null;
      target.couponRecycle = null;
      target.couponIdLayout = null;
      target.couponEditWrapper = null;
    }
  }
}
