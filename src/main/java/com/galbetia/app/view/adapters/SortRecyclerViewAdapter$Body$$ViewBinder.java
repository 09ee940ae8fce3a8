/*
 * Binds the two views of a category body cell, img_top and text_bottom, by id onto the holder and
 * returns an InnerUnbinder that nulls them again. Each id must be present in the inflated layout
 * or findRequiredView fails, and the unbinder works once: a second unbind throws
 * IllegalStateException.
 */
package com.galbetia.app.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetia.app.R;

public class SortRecyclerViewAdapter$Body$$ViewBinder<T extends SortRecyclerViewAdapter.Body> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_top, "field 'img_top'");
    target.img_top = finder.castView(view, R.id.img_top, "field 'img_top'");
    view = finder.findRequiredView(source, R.id.text_bottom, "field 'text_bottom'");
    target.text_bottom = finder.castView(view, R.id.text_bottom, "field 'text_bottom'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SortRecyclerViewAdapter.Body> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks that the bindings were already cleared, which is why the field is
      // nulled after unbinding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.img_top = null;
      target.text_bottom = null;
    }
  }
}
