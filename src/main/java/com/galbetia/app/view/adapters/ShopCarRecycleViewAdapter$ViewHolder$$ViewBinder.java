/*
 * Wires each view of a shopping-cart row holder to its field by resource id and later clears those
 * fields. bind looks up every required view in the source, casts it to the field's declared type
 * and stores it on the target, then returns an InnerUnbinder that holds the same target. Calling
 * unbind on that object nulls the nine fields it set and drops its own reference, so it can only
 * be used once.
 */
package com.galbetia.app.view.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetia.app.R;

public class ShopCarRecycleViewAdapter$ViewHolder$$ViewBinder<T extends ShopCarRecycleViewAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Subclasses can override createUnbinder to supply their own unbinder; the instance is
    // returned only after every field below has been assigned.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description text when the id is absent, so every one of
    // these ids must exist in the row layout.
    view = finder.findRequiredView(source, R.id.productImage, "field 'productImage'");
    target.productImage = finder.castView(view, R.id.productImage, "field 'productImage'");
    view = finder.findRequiredView(source, R.id.nameText, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.nameText, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.selectCheck, "field 'selectCheck'");
    target.selectCheck = finder.castView(view, R.id.selectCheck, "field 'selectCheck'");
    view = finder.findRequiredView(source, R.id.priceText, "field 'priceText'");
    target.priceText = finder.castView(view, R.id.priceText, "field 'priceText'");
    view = finder.findRequiredView(source, R.id.contextText, "field 'contextText'");
    target.contextText = finder.castView(view, R.id.contextText, "field 'contextText'");
    view = finder.findRequiredView(source, R.id.addBtn, "field 'addBtn'");
    target.addBtn = finder.castView(view, R.id.addBtn, "field 'addBtn'");
    view = finder.findRequiredView(source, R.id.reduceBtn, "field 'reduceBtn'");
    target.reduceBtn = finder.castView(view, R.id.reduceBtn, "field 'reduceBtn'");
    view = finder.findRequiredView(source, R.id.numText, "field 'numText'");
    target.numText = finder.castView(view, R.id.numText, "field 'numText'");
    view = finder.findRequiredView(source, R.id.view_item, "field 'view_item'");
    // view_item is declared as a plain View, so it is stored without a cast.
    target.view_item = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ShopCarRecycleViewAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference doubles as the bound flag: null means unbind already ran, so a second
      // call throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind fills; a field added to bind needs a matching null here.
     */
    protected void unbind(T target) {
      target.productImage = null;
      target.nameText = null;
      target.selectCheck = null;
      target.priceText = null;
      target.contextText = null;
      target.addBtn = null;
      target.reduceBtn = null;
      target.numText = null;
      target.view_item = null;
    }
  }
}
