/*
 * Binds and clears the single flashSaleBanner field of a BannerHolder: bind finds the view by id
 * in the source, casts it into the field and returns an Unbinder that later sets the field back to
 * null.
 */
package com.galbetia.app.view.activites.flashsale;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.galbetia.app.R;

public class FlashSaleActivity$BannerHolder$$ViewBinder<T extends FlashSaleActivity.BannerHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field, so a failure to find the view reports which binding went
    // wrong.
    view = finder.findRequiredView(source, R.id.flashSaleBanner, "field 'flashSaleBanner'");
    target.flashSaleBanner = finder.castView(view, R.id.flashSaleBanner, "field 'flashSaleBanner'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FlashSaleActivity.BannerHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first call, so a second unbind throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.flashSaleBanner = null;
    }
  }
}
