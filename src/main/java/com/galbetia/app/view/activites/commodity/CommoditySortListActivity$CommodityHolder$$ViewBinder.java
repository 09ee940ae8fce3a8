/*
 * Connects the eight views of one product row to the fields of a CommodityHolder, and clears them
 * again later. bind looks up each view by its resource id in the source view, casts it to the
 * field's type and assigns it, then returns the unbinder it created before the first lookup.
 * Calling unbind on that unbinder nulls the same eight fields, once only.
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

public class CommoditySortListActivity$CommodityHolder$$ViewBinder<T extends CommoditySortListActivity.CommodityHolder> implements ViewBinder<T> {
  /**
   * Each findRequiredView call throws, naming the quoted field, when the source has no view with
   * that id. A layout missing any of these ids stops binding at that point, and the fields already
   * assigned stay set.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_commodity_top, "field 'imgCommodityTop'");
    target.imgCommodityTop = finder.castView(view, R.id.img_commodity_top, "field 'imgCommodityTop'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
    target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
    view = finder.findRequiredView(source, R.id.text_original_price, "field 'textOriginalPrice'");
    target.textOriginalPrice = finder.castView(view, R.id.text_original_price, "field 'textOriginalPrice'");
    view = finder.findRequiredView(source, R.id.view_commodity_item, "field 'view_commodity_item'");
    target.view_commodity_item = finder.castView(view, R.id.view_commodity_item, "field 'view_commodity_item'");
    view = finder.findRequiredView(source, R.id.text_subtitle, "field 'text_subtitle'");
    target.text_subtitle = finder.castView(view, R.id.text_subtitle, "field 'text_subtitle'");
    view = finder.findRequiredView(source, R.id.text_sold, "field 'text_sold'");
    target.text_sold = finder.castView(view, R.id.text_sold, "field 'text_sold'");
    view = finder.findRequiredView(source, R.id.text_sold_left, "field 'text_sold_left'");
    target.text_sold_left = finder.castView(view, R.id.text_sold_left, "field 'text_sold_left'");
    return unbinder;
  }

  /**
   * Overridable, so a subclass binder can return an unbinder that also clears fields of its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CommoditySortListActivity.CommodityHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each unbinder clears its holder
      // exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference both marks this unbinder as used and stops it from keeping the
      // holder reachable.
      target = null;
    }

    protected void unbind(T target) {
      target.imgCommodityTop = null;
      target.textTitle = null;
      target.textPrice = null;
      target.textOriginalPrice = null;
      target.view_commodity_item = null;
      target.text_subtitle = null;
      target.text_sold = null;
      target.text_sold_left = null;
    }
  }
}
