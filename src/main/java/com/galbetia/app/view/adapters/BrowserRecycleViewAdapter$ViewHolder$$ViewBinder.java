/*
 * Binds and releases the seven views of a product history row holder, from the checkbox to the
 * card. bind looks up each required id in source, casts the view to the field's type and stores
 * it, then returns an unbinder that holds the target. The unbinder clears all seven fields once. A
 * second unbind throws IllegalStateException, because the first one set the stored target to null.
 */
package com.galbetia.app.view.adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetia.app.R;

public class BrowserRecycleViewAdapter$ViewHolder$$ViewBinder<T extends BrowserRecycleViewAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups through an overridable hook, so a subclass can
    // supply one that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.productImage, "field 'productImage'");
    target.productImage = finder.castView(view, R.id.productImage, "field 'productImage'");
    view = finder.findRequiredView(source, R.id.productNameText, "field 'productNameText'");
    target.productNameText = finder.castView(view, R.id.productNameText, "field 'productNameText'");
    view = finder.findRequiredView(source, R.id.productInfoText, "field 'productInfoText'");
    target.productInfoText = finder.castView(view, R.id.productInfoText, "field 'productInfoText'");
    view = finder.findRequiredView(source, R.id.productPriceText, "field 'productPriceText'");
    target.productPriceText = finder.castView(view, R.id.productPriceText, "field 'productPriceText'");
    view = finder.findRequiredView(source, R.id.dateText, "field 'dateText'");
    target.dateText = finder.castView(view, R.id.dateText, "field 'dateText'");
    view = finder.findRequiredView(source, R.id.card_report, "field 'cardReport'");
    target.cardReport = finder.castView(view, R.id.card_report, "field 'cardReport'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new BrowserRecycleViewAdapter$ViewHolder$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.galbetia.app.view.adapters.BrowserRecycleViewAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      // Dropping the reference marks the bindings as cleared and stops the unbinder from keeping
      // the holder reachable.
      this.target = null;
    }

    /**
     * Kept apart from unbind() so that subclasses can extend the field clearing while the
     * once-only guard stays final.
     */
    protected void unbind(T target) {
      target.checkbox = null;
      target.productImage = null;
      target.productNameText = null;
      target.productInfoText = null;
      target.productPriceText = null;
      target.dateText = null;
      target.cardReport = null;
    }
  }
}
