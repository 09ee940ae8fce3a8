/*
 * Connects each annotated view field of PaySucessActivity to its view and clears them all again
 * later. bind finds every id through the Finder, which fails with the given field description when
 * a view is missing, casts it to the field's type and assigns it. It returns an InnerUnbinder that
 * holds the activity, and PaySucessActivity keeps that object for unBindView. Unbinding works once
 * only: the held reference is dropped afterwards, and a second call throws.
 */
package com.galbetia.app.view.activites.payresult;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetia.app.R;

/**
 * T is bounded by PaySucessActivity so the same binder also serves subclasses, which inherit these
 * fields.
 */
public class PaySucessActivity$$ViewBinder<T extends PaySucessActivity> implements ViewBinder<T> {
  /**
   * source is the object searched for ids, here the view passed to bindView; target receives the
   * found views.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created through an overridable hook so a subclass binder can return a
    // subtype that also clears its own fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent, and the message names the field; every field
    // repeats this find-then-cast pair.
    view = finder.findRequiredView(source, R.id.text_order_id, "field 'textOrderId'");
    // castView casts to the field's declared type and reports a mismatch with the same field
    // description.
    target.textOrderId = finder.castView(view, R.id.text_order_id, "field 'textOrderId'");
    view = finder.findRequiredView(source, R.id.text_address, "field 'textAddress'");
    target.textAddress = finder.castView(view, R.id.text_address, "field 'textAddress'");
    view = finder.findRequiredView(source, R.id.view_youmaylike, "field 'viewYoumaylike'");
    target.viewYoumaylike = finder.castView(view, R.id.view_youmaylike, "field 'viewYoumaylike'");
    // The 24 grid views follow, six per cell: picture, title, subtitle, price, origin price and
    // container, for cells 11, 12, 21 and 22 in turn.
    view = finder.findRequiredView(source, R.id.img_wine_pic_1_1, "field 'imgWinePic11'");
    target.imgWinePic11 = finder.castView(view, R.id.img_wine_pic_1_1, "field 'imgWinePic11'");
    view = finder.findRequiredView(source, R.id.text_title_1_1, "field 'textTitle11'");
    target.textTitle11 = finder.castView(view, R.id.text_title_1_1, "field 'textTitle11'");
    view = finder.findRequiredView(source, R.id.text_subtitle_1_1, "field 'textSubtitle11'");
    target.textSubtitle11 = finder.castView(view, R.id.text_subtitle_1_1, "field 'textSubtitle11'");
    view = finder.findRequiredView(source, R.id.text_price_1_1, "field 'textPrice11'");
    target.textPrice11 = finder.castView(view, R.id.text_price_1_1, "field 'textPrice11'");
    view = finder.findRequiredView(source, R.id.text_origin_price_1_1, "field 'textOriginPrice11'");
    target.textOriginPrice11 = finder.castView(view, R.id.text_origin_price_1_1, "field 'textOriginPrice11'");
    view = finder.findRequiredView(source, R.id.view_index_commodity_1_1, "field 'viewIndexCommodity11'");
    target.viewIndexCommodity11 = finder.castView(view, R.id.view_index_commodity_1_1, "field 'viewIndexCommodity11'");
    view = finder.findRequiredView(source, R.id.img_wine_pic_1_2, "field 'imgWinePic12'");
    target.imgWinePic12 = finder.castView(view, R.id.img_wine_pic_1_2, "field 'imgWinePic12'");
    view = finder.findRequiredView(source, R.id.text_title_1_2, "field 'textTitle12'");
    target.textTitle12 = finder.castView(view, R.id.text_title_1_2, "field 'textTitle12'");
    view = finder.findRequiredView(source, R.id.text_subtitle_1_2, "field 'textSubtitle12'");
    target.textSubtitle12 = finder.castView(view, R.id.text_subtitle_1_2, "field 'textSubtitle12'");
    view = finder.findRequiredView(source, R.id.text_price_1_2, "field 'textPrice12'");
    target.textPrice12 = finder.castView(view, R.id.text_price_1_2, "field 'textPrice12'");
    view = finder.findRequiredView(source, R.id.text_origin_price_1_2, "field 'textOriginPrice12'");
    target.textOriginPrice12 = finder.castView(view, R.id.text_origin_price_1_2, "field 'textOriginPrice12'");
    view = finder.findRequiredView(source, R.id.view_index_commodity_1_2, "field 'viewIndexCommodity12'");
    target.viewIndexCommodity12 = finder.castView(view, R.id.view_index_commodity_1_2, "field 'viewIndexCommodity12'");
    view = finder.findRequiredView(source, R.id.img_wine_pic_2_1, "field 'imgWinePic21'");
    target.imgWinePic21 = finder.castView(view, R.id.img_wine_pic_2_1, "field 'imgWinePic21'");
    view = finder.findRequiredView(source, R.id.text_title_2_1, "field 'textTitle21'");
    target.textTitle21 = finder.castView(view, R.id.text_title_2_1, "field 'textTitle21'");
    view = finder.findRequiredView(source, R.id.text_subtitle_2_1, "field 'textSubtitle21'");
    target.textSubtitle21 = finder.castView(view, R.id.text_subtitle_2_1, "field 'textSubtitle21'");
    view = finder.findRequiredView(source, R.id.text_price_2_1, "field 'textPrice21'");
    target.textPrice21 = finder.castView(view, R.id.text_price_2_1, "field 'textPrice21'");
    view = finder.findRequiredView(source, R.id.text_origin_price_2_1, "field 'textOriginPrice21'");
    target.textOriginPrice21 = finder.castView(view, R.id.text_origin_price_2_1, "field 'textOriginPrice21'");
    view = finder.findRequiredView(source, R.id.view_index_commodity_2_1, "field 'viewIndexCommodity21'");
    target.viewIndexCommodity21 = finder.castView(view, R.id.view_index_commodity_2_1, "field 'viewIndexCommodity21'");
    view = finder.findRequiredView(source, R.id.img_wine_pic_2_2, "field 'imgWinePic22'");
    target.imgWinePic22 = finder.castView(view, R.id.img_wine_pic_2_2, "field 'imgWinePic22'");
    view = finder.findRequiredView(source, R.id.text_title_2_2, "field 'textTitle22'");
    target.textTitle22 = finder.castView(view, R.id.text_title_2_2, "field 'textTitle22'");
    view = finder.findRequiredView(source, R.id.text_subtitle_2_2, "field 'textSubtitle22'");
    target.textSubtitle22 = finder.castView(view, R.id.text_subtitle_2_2, "field 'textSubtitle22'");
    view = finder.findRequiredView(source, R.id.text_price_2_2, "field 'textPrice22'");
    target.textPrice22 = finder.castView(view, R.id.text_price_2_2, "field 'textPrice22'");
    view = finder.findRequiredView(source, R.id.text_origin_price_2_2, "field 'textOriginPrice22'");
    target.textOriginPrice22 = finder.castView(view, R.id.text_origin_price_2_2, "field 'textOriginPrice22'");
    view = finder.findRequiredView(source, R.id.view_index_commodity_2_2, "field 'viewIndexCommodity22'");
    target.viewIndexCommodity22 = finder.castView(view, R.id.view_index_commodity_2_2, "field 'viewIndexCommodity22'");
    // If any lookup above throws, no unbinder is returned and the fields assigned so far stay set.
    return unbinder;
  }

  /**
   * Overridable so subclasses can supply an extended InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Static, so it holds no reference to a binder, only to the activity it must clear; protected so
   * subclass binders can extend it.
   */
  protected static class InnerUnbinder<T extends PaySucessActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the once-only check cannot be skipped; subclasses extend unbind(T) instead.
     */
    @Override public final void unbind() {
      // A null target means unbind has already run, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the activity and marks the bindings as cleared.
      target = null;
    }

    /**
     * Afterwards all 27 view fields are null, so activity code must not touch them once unBindView
     * has run.
     */
    protected void unbind(T target) {
      target.textOrderId = null;
      target.textAddress = null;
      target.viewYoumaylike = null;
      target.imgWinePic11 = null;
      target.textTitle11 = null;
      target.textSubtitle11 = null;
      target.textPrice11 = null;
      target.textOriginPrice11 = null;
      target.viewIndexCommodity11 = null;
      target.imgWinePic12 = null;
      target.textTitle12 = null;
      target.textSubtitle12 = null;
      target.textPrice12 = null;
      target.textOriginPrice12 = null;
      target.viewIndexCommodity12 = null;
      target.imgWinePic21 = null;
      target.textTitle21 = null;
      target.textSubtitle21 = null;
      target.textPrice21 = null;
      target.textOriginPrice21 = null;
      target.viewIndexCommodity21 = null;
      target.imgWinePic22 = null;
      target.textTitle22 = null;
      target.textSubtitle22 = null;
      target.textPrice22 = null;
      target.textOriginPrice22 = null;
      target.viewIndexCommodity22 = null;
    }
  }
}
