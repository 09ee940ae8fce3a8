/*
 * Binds the ten views of a BodyHolder: each id is looked up in the source, cast to the matching
 * field type and stored, and the returned Unbinder nulls all ten fields again. BodyHolder's
 * constructor reaches this through ButterKnife.bind.
 */
package com.galbetia.app.view.activites.flashsale;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetia.app.R;

import me.privifen.devlibraries.view.viewcomponent.countdownview.CountdownView;

public class FlashSaleActivity$BodyHolder$$ViewBinder<T extends FlashSaleActivity.BodyHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The Unbinder only keeps the target, so it can be created before any field is filled.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The required lookup fails when the id is absent, so the row layout must contain every id
    // bound here; the quoted text names the field in that failure.
    view = finder.findRequiredView(source, R.id.flashSaleImage, "field 'flashSaleImage'");
    target.flashSaleImage = finder.castView(view, R.id.flashSaleImage, "field 'flashSaleImage'");
    view = finder.findRequiredView(source, R.id.flashSaleName, "field 'flashSaleName'");
    target.flashSaleName = finder.castView(view, R.id.flashSaleName, "field 'flashSaleName'");
    view = finder.findRequiredView(source, R.id.englishNameText, "field 'englishNameText'");
    target.englishNameText = finder.castView(view, R.id.englishNameText, "field 'englishNameText'");
    view = finder.findRequiredView(source, R.id.countdownview, "field 'countdownview'");
    // castView casts to the field's declared type, here CountdownView, so this id must point at
    // that widget class.
    target.countdownview = finder.castView(view, R.id.countdownview, "field 'countdownview'");
    view = finder.findRequiredView(source, R.id.salePriceText, "field 'salePriceText'");
    target.salePriceText = finder.castView(view, R.id.salePriceText, "field 'salePriceText'");
    view = finder.findRequiredView(source, R.id.oldPriceText, "field 'oldPriceText'");
    target.oldPriceText = finder.castView(view, R.id.oldPriceText, "field 'oldPriceText'");
    view = finder.findRequiredView(source, R.id.flashSaleNumText, "field 'flashSaleNumText'");
    target.flashSaleNumText = finder.castView(view, R.id.flashSaleNumText, "field 'flashSaleNumText'");
    view = finder.findRequiredView(source, R.id.leftNumText, "field 'leftNumText'");
    target.leftNumText = finder.castView(view, R.id.leftNumText, "field 'leftNumText'");
    view = finder.findRequiredView(source, R.id.flashStatueImage, "field 'flashStatueImage'");
    target.flashStatueImage = finder.castView(view, R.id.flashStatueImage, "field 'flashStatueImage'");
    view = finder.findRequiredView(source, R.id.flashItem, "field 'flashItem'");
    // flashItem is a plain View, so it is stored without a cast and any widget at that id fits.
    target.flashItem = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FlashSaleActivity.BodyHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after unbinding makes unbind one-shot; a second call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Every field bound above is set back to null, so the holder stops referencing the row views.
     */
    protected void unbind(T target) {
      target.flashSaleImage = null;
      target.flashSaleName = null;
      target.englishNameText = null;
      target.countdownview = null;
      target.salePriceText = null;
      target.oldPriceText = null;
      target.flashSaleNumText = null;
      target.leftNumText = null;
      target.flashStatueImage = null;
      target.flashItem = null;
    }
  }
}
