/*
 * Binds and releases the seven views of a coupon row holder, from the cut amount text to the icon
 * text. bind finds each required id in source, casts the view to the field's type, stores it, and
 * returns an unbinder that keeps the target. That unbinder nulls the same seven fields exactly
 * once. Any later unbind throws IllegalStateException, since the stored target is already null.
 */
package com.galbetia.app.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetia.app.R;

public class CouponRecycleAdapter$ViewHolder$$ViewBinder<T extends CouponRecycleAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Made through the overridable createUnbinder hook before any lookup, so a subclass binder can
    // return an unbinder that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.cutOffText, "field 'cutOffText'");
    target.cutOffText = finder.castView(view, R.id.cutOffText, "field 'cutOffText'");
    view = finder.findRequiredView(source, R.id.couponTitleText, "field 'couponTitleText'");
    target.couponTitleText = finder.castView(view, R.id.couponTitleText, "field 'couponTitleText'");
    view = finder.findRequiredView(source, R.id.couponDiscText, "field 'couponDiscText'");
    target.couponDiscText = finder.castView(view, R.id.couponDiscText, "field 'couponDiscText'");
    view = finder.findRequiredView(source, R.id.couponData, "field 'couponData'");
    target.couponData = finder.castView(view, R.id.couponData, "field 'couponData'");
    view = finder.findRequiredView(source, R.id.couponLayout, "field 'couponLayout'");
    target.couponLayout = finder.castView(view, R.id.couponLayout, "field 'couponLayout'");
    view = finder.findRequiredView(source, R.id.couponDelayImage, "field 'couponDelayImage'");
    target.couponDelayImage = finder.castView(view, R.id.couponDelayImage, "field 'couponDelayImage'");
    view = finder.findRequiredView(source, R.id.iconText, "field 'iconText'");
    target.iconText = finder.castView(view, R.id.iconText, "field 'iconText'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new CouponRecycleAdapter$ViewHolder$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.galbetia.app.view.adapters.CouponRecycleAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      // Nulling the stored target is the once-only marker that the check above tests, and it
      // releases the holder.
      this.target = null;
    }

    /**
     * Separate from the final unbind() so subclasses can add fields to clear without bypassing the
     * repeated-call guard.
     */
    protected void unbind(T target) {
      target.cutOffText = null;
      target.couponTitleText = null;
      target.couponDiscText = null;
      target.couponData = null;
      target.couponLayout = null;
      target.couponDelayImage = null;
      target.iconText = null;
    }
  }
}
