/*
 * Attaches GoodListHolder's picture and title views from a row view and detaches them again. bind
 * looks up each view by id, fails if one is missing or of the wrong type, stores both in the
 * holder and returns an unbinder that keeps the holder. The first unbind clears both fields and
 * the reference, and any later call throws.
 */
package com.galbetia.app.view.activites.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetia.app.R;

public class RecyclerTemplateActivity$GoodListHolder$$ViewBinder<T extends RecyclerTemplateActivity.GoodListHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_wine_pic, "field 'imgWinePic'");
    target.imgWinePic = finder.castView(view, R.id.img_wine_pic, "field 'imgWinePic'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RecyclerTemplateActivity.GoodListHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a repeat call throws instead of touching a
      // released holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.imgWinePic = null;
      target.textTitle = null;
    }
  }
}
