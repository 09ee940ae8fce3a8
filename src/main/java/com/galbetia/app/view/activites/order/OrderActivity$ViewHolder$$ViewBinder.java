/*
 * Binds the seven views of one order-list row holder and clears them again. bind looks each id up
 * in source, casts it to the declared field type (TextView, SimpleGridView or FrameLayout) and
 * assigns it to target. It then returns an InnerUnbinder that keeps target until unbind nulls
 * every field. OrderActivity.ViewHolder reaches this class through ButterKnife.bind in its
 * constructor.
 */
package com.galbetia.app.view.activites.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetia.app.R;

import me.privifen.devlibraries.view.viewcomponent.countdownview.SimpleGridView;

public class OrderActivity$ViewHolder$$ViewBinder<T extends OrderActivity.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup is required: a missing id fails the whole bind, and the quoted field name
    // appears in the error, as it does when castView meets a view of the wrong type.
    view = finder.findRequiredView(source, R.id.orderIdText, "field 'orderIdText'");
    target.orderIdText = finder.castView(view, R.id.orderIdText, "field 'orderIdText'");
    view = finder.findRequiredView(source, R.id.orderStatueText, "field 'orderStatueText'");
    target.orderStatueText = finder.castView(view, R.id.orderStatueText, "field 'orderStatueText'");
    view = finder.findRequiredView(source, R.id.productViewGrid, "field 'productViewGrid'");
    target.productViewGrid = finder.castView(view, R.id.productViewGrid, "field 'productViewGrid'");
    view = finder.findRequiredView(source, R.id.orderNumText, "field 'orderNumText'");
    target.orderNumText = finder.castView(view, R.id.orderNumText, "field 'orderNumText'");
    view = finder.findRequiredView(source, R.id.totalCostText, "field 'totalCostText'");
    target.totalCostText = finder.castView(view, R.id.totalCostText, "field 'totalCostText'");
    view = finder.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.contentLayout, "field 'contentLayout'");
    view = finder.findRequiredView(source, R.id.text_express_fee, "field 'text_express_fee'");
    target.text_express_fee = finder.castView(view, R.id.text_express_fee, "field 'text_express_fee'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the bound holder only so that unbind can clear it; after unbinding it holds null.
   */
  protected static class InnerUnbinder<T extends OrderActivity.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind()  {
      // Unbinding twice throws, since the first call cleared target.
      if(target==null)throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target=null;
    }


    /**
     * Clears all seven fields set in bind. A field added to bind needs a matching line here, or
     * the holder keeps that view after unbinding.
     */
    protected void unbind(T target){
      target.orderIdText = null;
      target.orderStatueText = null;
      target.productViewGrid = null;
      target.orderNumText = null;
      target.totalCostText = null;
      target.contentLayout = null;
      target.text_express_fee = null;
    }
  }
}
