/*
 * Binds and releases the three views of a restaurant row holder. bind looks up each id in source,
 * casts the view to the field's type and stores it, then returns an unbinder that holds the
 * target. Each lookup is required, so a layout without one of these ids fails at bind time. unbind
 * clears the same three fields and works only once, because a second call finds the stored target
 * already cleared and throws IllegalStateException.
 */
package com.galbetia.app.view.activites.restaurant;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetia.app.R;

public class RestaurantListBaseActivity$ViewHolder$$ViewBinder<T extends RestaurantListBaseActivity.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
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
   * Overridable hook, so a subclass binder can return its own InnerUnbinder that also clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new RestaurantListBaseActivity$ViewHolder$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.galbetia.app.view.activites.restaurant.RestaurantListBaseActivity.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      // Clearing the reference is what makes a repeated unbind fail at the null check above.
      this.target = null;
    }

    protected void unbind(T target) {
      target.imgRes = null;
      target.textTitle = null;
      target.textLocation = null;
    }
  }
}
