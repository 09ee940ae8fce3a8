/*
 * Connects an IndexFunctionAdapter.ViewHolder to its icon image and its clickable container view,
 * and releases them again. bind looks up both required views by id, casting only the image, and
 * returns an InnerUnbinder whose unbind nulls the two fields.
 */
package com.galbetia.app.view.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetia.app.R;

public class IndexFunctionAdapter$ViewHolder$$ViewBinder<T extends IndexFunctionAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.img_function = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_function, "field 'img_function'"), R.id.img_function, "field 'img_function'");
    // The container is stored as a plain View, so only its presence is checked and no type cast is
    // made.
    target.view_container = (View) finder.findRequiredView(source, R.id.view_container, "field 'view_container'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends IndexFunctionAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Clearing is allowed once; a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.img_function = null;
      target.view_container = null;
    }
  }
}
