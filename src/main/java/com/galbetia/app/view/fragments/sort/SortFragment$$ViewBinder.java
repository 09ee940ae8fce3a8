/*
 * Binds SortFragment to its layout: it looks up the recycler view and stores it in the fragment,
 * and finds the search view to hang a debounced click on it that calls clickSearch. The returned
 * unbinder keeps the target and the search view; unbinding clears the field and the listener, and
 * a second unbind throws.
 */
package com.galbetia.app.view.fragments.sort;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetia.app.R;

public class SortFragment$$ViewBinder<T extends SortFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is not in the source, so a layout without it fails at bind
    // time.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.view_search, "method 'clickSearch'");
    // Kept so unbind can remove the click listener later.
    unbinder.viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SortFragment> implements Unbinder {
    private T target;

    View viewSearch;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target marks the bindings as released, which the check above relies on.
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerview = null;

      viewSearch.setOnClickListener(null);
    }
  }
}
