/*
 * Binds MainTabActivity's tab layout and view pager by id through ButterKnife's finder, and
 * returns an unbinder that nulls both fields. findRequiredView fails if either id is absent from
 * the inflated layout.
 */
package com.galbetia.app.view.activites.entry;

import android.view.View;

import butterknife.Unbinder;

import com.galbetia.app.R;

public class MainTabActivity$$ViewBinder<T extends MainTabActivity> implements butterknife.internal.ViewBinder<T> {
  @Override public butterknife.Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tabiew, "field 'tabiew'");
    target.tabiew = finder.castView(view, R.id.tabiew, "field 'tabiew'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.galbetia.app.view.activites.entry.MainTabActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is cleared after the first release, so only one unbind is allowed.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Both fields are cleared in one call, matching the two that bind sets.
      target.tabiew = null;
      target.viewPager = null;
    }
  }
}
