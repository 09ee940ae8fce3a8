/*
 * Binds DetailActivity.ViewHolder's six fields to views in the given layout, each one required and
 * cast to its field type, and returns an Unbinder that sets them back to null. No click listeners
 * are attached, so unbinding only clears fields.
 */
package com.galbetia.app.view.activites.order;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetia.app.R;

import me.privifen.devlibraries.view.viewcomponent.NumberPicker;

public class DetailActivity$ViewHolder$$ViewBinder<T extends DetailActivity.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Throws while binding if any of the six ids is missing from source or has a view of the wrong
    // type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.view_trans_left, "field 'viewTransLeft'");
    target.viewTransLeft = (FrameLayout) finder.castView(view, R.id.view_trans_left, "field 'viewTransLeft'");
    view = (View) finder.findRequiredView(source, R.id.view_trans_right, "field 'viewTransRight'");
    target.viewTransRight = (FrameLayout) finder.castView(view, R.id.view_trans_right, "field 'viewTransRight'");
    view = (View) finder.findRequiredView(source, R.id.btn_dismiss, "field 'btnDismiss'");
    target.btnDismiss = (ImageView) finder.castView(view, R.id.btn_dismiss, "field 'btnDismiss'");
    view = (View) finder.findRequiredView(source, R.id.numberpicker, "field 'numberpicker'");
    target.numberpicker = (NumberPicker) finder.castView(view, R.id.numberpicker, "field 'numberpicker'");
    view = (View) finder.findRequiredView(source, R.id.btn_buy_now, "field 'btnBuyNow'");
    target.btnBuyNow = (Button) finder.castView(view, R.id.btn_buy_now, "field 'btnBuyNow'");
    view = (View) finder.findRequiredView(source, R.id.img_left, "field 'img_left'");
    target.img_left = (ImageView) finder.castView(view, R.id.img_left, "field 'img_left'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DetailActivity.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Like the activity's binder, this unbinder works once; a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.viewTransLeft = null;
      target.viewTransRight = null;
      target.btnDismiss = null;
      target.numberpicker = null;
      target.btnBuyNow = null;
      target.img_left = null;
    }
  }
}
