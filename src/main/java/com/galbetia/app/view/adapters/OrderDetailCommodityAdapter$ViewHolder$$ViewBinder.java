/*
 * Wires the six view fields of an OrderDetailCommodityAdapter.ViewHolder to their views through
 * ButterKnife's Finder, and returns an Unbinder that later nulls those same fields. bind looks up
 * each required view by resource id, casts it to the field's type and stores it on the target. The
 * returned InnerUnbinder holds the target until unbind is called once; a second call throws.
 */
package com.galbetia.app.view.adapters;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetia.app.R;

import me.privifen.devlibraries.view.viewcomponent.NumberPicker;

@SuppressWarnings("unchecked")
public class OrderDetailCommodityAdapter$ViewHolder$$ViewBinder<T extends OrderDetailCommodityAdapter.ViewHolder> implements ViewBinder<T> {

  @CallSuper
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is a hook, so a subclass can return its own InnerUnbinder that clears extra
    // fields; it is built first so the object returned at the end holds this target.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView reports a missing view using the quoted field description, so a layout
    // without one of these ids fails here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft'");
    target.imgLeft = finder.castView(view, R.id.img_left, "field 'imgLeft'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_subtitle, "field 'textSubtitle'");
    target.textSubtitle = finder.castView(view, R.id.text_subtitle, "field 'textSubtitle'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
    target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
    view = finder.findRequiredView(source, R.id.numberpicker, "field 'numberPicker'");
    target.numberPicker = finder.castView(view, R.id.numberpicker, "field 'numberPicker'");
    // text_number is bound like the others even though getView only shows it in detail mode.
    view = finder.findRequiredView(source, R.id.text_number, "field 'text_number'");
    target.text_number = finder.castView(view, R.id.text_number, "field 'text_number'");
    return unbinder;
  }

  /**
   * Creates a new unbinder instance bound for the specified view.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderDetailCommodityAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override
    public final void unbind() {
      // A null target marks an Unbinder that was already used, so a repeat call throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing lets the holder be collected, and it is what makes
      // the check above catch a second call.
      target = null;
    }

    @CallSuper
    protected void unbind(T target) {
      // Clears exactly the six fields set in bind; a field added there must also be cleared here.
      target.imgLeft = null;
      target.textTitle = null;
      target.textSubtitle = null;
      target.textPrice = null;
      target.numberPicker = null;
      target.text_number = null;
    }
  }
}
