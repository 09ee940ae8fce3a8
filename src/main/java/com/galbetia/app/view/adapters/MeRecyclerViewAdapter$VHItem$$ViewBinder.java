/*
 * Connects MeRecyclerViewAdapter's function row holder to its left icon, middle label, right icon
 * and clickable card, and releases them again. bind looks up all four required views by id and
 * returns an InnerUnbinder that nulls the same four fields once.
 */
package com.galbetia.app.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetia.app.R;

public class MeRecyclerViewAdapter$VHItem$$ViewBinder<T extends MeRecyclerViewAdapter.VHItem> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.img_left = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_left, "field 'img_left'"), R.id.img_left, "field 'img_left'");
    target.text_middle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_middle, "field 'text_middle'"), R.id.text_middle, "field 'text_middle'");
    target.img_right = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_right, "field 'img_right'"), R.id.img_right, "field 'img_right'");
    // card_report is kept as a plain View, so only its presence is checked; the other three views
    // are also cast to their widget types.
    target.card_report = (View) finder.findRequiredView(source, R.id.card_report, "field 'card_report'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MeRecyclerViewAdapter.VHItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A null target marks an unbinder already used, so calling unbind again throws.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.img_left = null;
      target.text_middle = null;
      target.img_right = null;
      target.card_report = null;
    }
  }
}
