/*
 * Binds the express list view with ButterKnife: bind finds the required list view and stores it on
 * the activity, and the returned unbinder nulls that field on unbind.
 */
package com.galbetia.app.view.activites.order;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetia.app.R;

public class ExpressActivity$$ViewBinder<T extends ExpressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ExpressActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming this field if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.expressList, "field 'expressList'");
    target.expressList = finder.castView(view, R.id.expressList, "field 'expressList'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ExpressActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, since the first call clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.expressList = null;
    }
  }
}
