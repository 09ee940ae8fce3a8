/*
 * Connects the sort bar of the search toolbar, held in a SortHolder, to views found in the source
 * view, and clears them again on request. bind fills seven fields with typed views and stores the
 * last one, view_sort, as a plain View. It then returns the unbinder built at its start, whose
 * unbind nulls all eight fields, once only.
 */
package com.galbetia.app.view.activites.commodity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetia.app.R;

public class CommoditySortListActivity$SortHolder$$ViewBinder<T extends CommoditySortListActivity.SortHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup throws, naming the quoted field, if the source has no view with that id, so
    // every one of these ids must be in the bound layout.
    view = finder.findRequiredView(source, R.id.view_default_first, "field 'view_default_first'");
    target.view_default_first = finder.castView(view, R.id.view_default_first, "field 'view_default_first'");
    view = finder.findRequiredView(source, R.id.text_default_first, "field 'text_default_first'");
    target.text_default_first = finder.castView(view, R.id.text_default_first, "field 'text_default_first'");
    view = finder.findRequiredView(source, R.id.text_sales_first, "field 'textSalesFirst'");
    target.textSalesFirst = finder.castView(view, R.id.text_sales_first, "field 'textSalesFirst'");
    view = finder.findRequiredView(source, R.id.view_sales_first, "field 'viewSalesFirst'");
    target.viewSalesFirst = finder.castView(view, R.id.view_sales_first, "field 'viewSalesFirst'");
    view = finder.findRequiredView(source, R.id.text_price_first, "field 'textPriceFirst'");
    target.textPriceFirst = finder.castView(view, R.id.text_price_first, "field 'textPriceFirst'");
    view = finder.findRequiredView(source, R.id.img_price_first, "field 'imgPriceFirst'");
    target.imgPriceFirst = finder.castView(view, R.id.img_price_first, "field 'imgPriceFirst'");
    view = finder.findRequiredView(source, R.id.view_price_first, "field 'viewPriceFirst'");
    target.viewPriceFirst = finder.castView(view, R.id.view_price_first, "field 'viewPriceFirst'");
    // view_sort is declared as View in SortHolder, so the found view is assigned as is, with no
    // castView step.
    view = finder.findRequiredView(source, R.id.view_sort, "field 'view_sort'");
    target.view_sort = view;
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can supply an unbinder that also clears fields it adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CommoditySortListActivity.SortHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws here, because the first call already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.view_default_first = null;
      target.text_default_first = null;
      target.textSalesFirst = null;
      target.viewSalesFirst = null;
      target.textPriceFirst = null;
      target.imgPriceFirst = null;
      target.viewPriceFirst = null;
      target.view_sort = null;
    }
  }
}
