/*
 * Binds each view field of a CommoditySearchListActivity.CommodityHolder to the view with the
 * matching id under the given source, and returns an Unbinder that later sets the same fields back
 * to null. bind creates the unbinder first, then looks up and casts each view in turn. unbind
 * drops the holder's references to those views. Calls go bind first, then at most one unbind on
 * the returned object.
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

public class CommoditySearchListActivity$CommodityHolder$$ViewBinder<T extends CommoditySearchListActivity.CommodityHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup; if a lookup throws, it is never returned and the
    // target is left partly filled.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when no view with this id exists under source, and castView converts
    // the view to the field's type; the quoted field name only labels those errors.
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
   * A separate protected factory, so a subclass can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CommoditySearchListActivity.CommodityHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first call, so a second unbind throws here instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears all eight fields that bind sets, so the two lists must be changed together.
     */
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
