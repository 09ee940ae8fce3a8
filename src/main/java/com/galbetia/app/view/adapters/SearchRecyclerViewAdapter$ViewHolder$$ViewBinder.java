/*
 * Binds the single text view of SearchRecyclerViewAdapter.ViewHolder by resource id through
 * ButterKnife's Finder and returns an Unbinder that clears it. The unbinder works once and keeps
 * the holder only until unbind runs.
 */
package com.galbetia.app.view.adapters;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetia.app.R;

@SuppressWarnings("unchecked")
public class SearchRecyclerViewAdapter$ViewHolder$$ViewBinder<T extends SearchRecyclerViewAdapter.ViewHolder> implements ViewBinder<T> {

  @CallSuper
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Built first so the object returned below holds this target.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.text_search_item, "field 'textSearchItem'");
    target.textSearchItem = finder.castView(view, R.id.text_search_item, "field 'textSearchItem'");
    return unbinder;
  }

  /**
   * Creates a new unbinder instance bound for the specified view.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchRecyclerViewAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override
    public final void unbind() {
      // A cleared target means unbind already ran, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    @CallSuper
    protected void unbind(T target) {
      // Clears the one field bound above.
      target.textSearchItem = null;
    }
  }
}
