/*
 * Binds the two required views of OrderActivityOld by resource id and clears them again. bind
 * looks each view up in the source, casts it into the matching field of the target and returns an
 * InnerUnbinder that holds the target. unbind sets both fields back to null and drops the target,
 * so it can run only once.
 */
package com.galbetia.app.view.activites.order;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetia.app.R;

public class OrderActivityOld$$ViewBinder<T extends OrderActivityOld> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.orderTab, "field 'orderTab'");
    target.orderTab = finder.castView(view, R.id.orderTab, "field 'orderTab'");
    view = finder.findRequiredView(source, R.id.orderListView, "field 'orderListView'");
    target.orderListView = finder.castView(view, R.id.orderListView, "field 'orderListView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderActivityOld> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.orderTab = null;
      target.orderListView = null;
    }
  }
}
