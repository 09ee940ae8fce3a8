/*
 * Binds the three view fields of RestaurantViewAdapter.ViewHolder (image, title and location) to
 * views by resource id through ButterKnife's Finder, and returns an Unbinder that nulls them
 * again. Each lookup is required, so a layout missing one id fails at bind time.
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

@SuppressWarnings("unchecked")
public class RestaurantViewAdapter$ViewHolder$$ViewBinder<T extends RestaurantViewAdapter.ViewHolder> implements ViewBinder<T> {

  @CallSuper
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups so the returned object holds this target; subclasses may override
    // createUnbinder.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_res, "field 'imgRes'");
    target.imgRes = finder.castView(view, R.id.img_res, "field 'imgRes'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_location, "field 'textLocation'");
    target.textLocation = finder.castView(view, R.id.text_location, "field 'textLocation'");
    return unbinder;
  }

  /**
   * Creates a new unbinder instance bound for the specified view.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RestaurantViewAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override
    public final void unbind() {
      // The first unbind nulls target, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    @CallSuper
    protected void unbind(T target) {
      // Must clear the same fields bind assigns; keep the two lists in step.
      target.imgRes = null;
      target.textTitle = null;
      target.textLocation = null;
    }
  }
}
