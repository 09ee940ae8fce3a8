/*
 * Binds the three views of a GoodListHolder row, the picture, title and price, from a source view
 * by id, and returns an unbinder that sets them back to null. bind must come before the holder's
 * fields are used, and unbind may run only once.
 */
package com.galbetia.app.view.fragments.index;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetia.app.R;

public class IndexFragment$GoodListHolder$$ViewBinder<T extends IndexFragment.GoodListHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given field description when the id is missing from the
    // layout, so a layout without img_wine_pic breaks here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.img_wine_pic, "field 'imgWinePic'");
    target.imgWinePic = finder.castView(view, R.id.img_wine_pic, "field 'imgWinePic'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
    target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends IndexFragment.GoodListHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws, which makes double unbinding
      // fail loudly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing the fields keeps the unbinder from holding the
      // holder alive.
      target = null;
    }

    protected void unbind(T target) {
      target.imgWinePic = null;
      target.textTitle = null;
      target.textPrice = null;
    }
  }
}
