/*
 * Connects a CoverFlowAdapter.ViewHolder to the views of its item layout and later releases them.
 * bind looks up four required views by id, casts each to the type of its holder field and stores
 * it there, then returns an InnerUnbinder that keeps the holder. Calling unbind on that object
 * nulls the same four fields and drops the holder reference, so it can clear them once.
 */
package com.galbetia.app.view.adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetia.app.R;

public class CoverFlowAdapter$ViewHolder$$ViewBinder<T extends CoverFlowAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup fails when source has no view with that id or the view is not of the cast type,
    // so the item layout must hold all four ids with matching widget types.
    target.textTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
    target.textSubsTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_subs_title, "field 'textSubsTitle'"), R.id.text_subs_title, "field 'textSubsTitle'");
    target.imageCover = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_cover, "field 'imageCover'"), R.id.image_cover, "field 'imageCover'");
    target.cardview = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.cardview, "field 'cardview'"), R.id.cardview, "field 'cardview'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CoverFlowAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call finds target already null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind filled, in the same set of four.
     */
    protected void unbind(T target) {
      target.textTitle = null;
      target.textSubsTitle = null;
      target.imageCover = null;
      target.cardview = null;
    }
  }
}
