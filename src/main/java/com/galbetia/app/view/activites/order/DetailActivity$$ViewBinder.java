/*
 * Connects DetailActivity's annotated fields to views in a layout and returns an Unbinder that
 * later clears them. bind looks up each id with findRequiredView and casts it to the field's type
 * with castView. For the add-to-cart, buy-now and favour buttons it also installs debounced click
 * listeners that forward to the activity's onClick or onAddToFavourClick. Those three views are
 * kept in InnerUnbinder so their listeners can be removed again; the activity calls unbind through
 * its Unbinder field in unBindView.
 */
package com.galbetia.app.view.activites.order;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.galbetia.app.R;

import me.privifen.devlibraries.view.viewcomponent.countdownview.CountdownView;

/**
 * T is bounded to DetailActivity so the fields and click methods can be reached. Those fields must
 * not be private, since they are assigned directly.
 */
public class DetailActivity$$ViewBinder<T extends DetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each listener-bearing view can be recorded as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from source, naming the field in the message,
    // and castView throws if the view is of another type. A layout that drops any of these ids
    // therefore fails on the first bind.
    view = (View) finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = (ConvenientBanner) finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = (View) finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = (TextView) finder.castView(view, R.id.title_text, "field 'titleText'");
    view = (View) finder.findRequiredView(source, R.id.sub_title_text, "field 'subTitleText'");
    target.subTitleText = (TextView) finder.castView(view, R.id.sub_title_text, "field 'subTitleText'");
    view = (View) finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
    target.textPrice = (TextView) finder.castView(view, R.id.text_price, "field 'textPrice'");
    view = (View) finder.findRequiredView(source, R.id.text_original_price, "field 'textOriginalPrice'");
    target.textOriginalPrice = (TextView) finder.castView(view, R.id.text_original_price, "field 'textOriginalPrice'");
    view = (View) finder.findRequiredView(source, R.id.text_sales, "field 'textSales'");
    target.textSales = (TextView) finder.castView(view, R.id.text_sales, "field 'textSales'");
    view = (View) finder.findRequiredView(source, R.id.countdownview, "field 'countdownview'");
    target.countdownview = (CountdownView) finder.castView(view, R.id.countdownview, "field 'countdownview'");
    view = (View) finder.findRequiredView(source, R.id.view_flashbuy, "field 'viewFlashbuy'");
    target.viewFlashbuy = (LinearLayout) finder.castView(view, R.id.view_flashbuy, "field 'viewFlashbuy'");
    view = (View) finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = (WebView) finder.castView(view, R.id.webview, "field 'webview'");
    // The description names both the field and the method because this one view feeds both.
    view = (View) finder.findRequiredView(source, R.id.btn_addto_shopcar, "field 'btnAddtoShopcar' and method 'onClick'");
    target.btnAddtoShopcar = (Button) finder.castView(view, R.id.btn_addto_shopcar, "field 'btnAddtoShopcar'");
    unbinder.btnAddtoShopcarView = view;
    // A DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap does not reach
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so onClick can dispatch on its id.
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_buy_now, "field 'btnBuyNow' and method 'onClick'");
    target.btnBuyNow = (Button) finder.castView(view, R.id.btn_buy_now, "field 'btnBuyNow'");
    unbinder.btnBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img_favor, "field 'imgFavor'");
    target.imgFavor = (ImageView) finder.castView(view, R.id.img_favor, "field 'imgFavor'");
    view = (View) finder.findRequiredView(source, R.id.text_favour, "field 'text_favour'");
    target.text_favour = (TextView) finder.castView(view, R.id.text_favour, "field 'text_favour'");
    view = (View) finder.findRequiredView(source, R.id.text_desc, "field 'text_desc'");
    target.text_desc = (TextView) finder.castView(view, R.id.text_desc, "field 'text_desc'");
    view = (View) finder.findRequiredView(source, R.id.view_note, "field 'view_note'");
    // view_note is declared as a plain View, so no cast is needed.
    target.view_note = view;
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'");
    target.collapsing_toolbar = (CollapsingToolbarLayout) finder.castView(view, R.id.collapsing_toolbar, "field 'collapsing_toolbar'");
    view = (View) finder.findRequiredView(source, R.id.appbar, "field 'appBarLayout'");
    target.appBarLayout = (AppBarLayout) finder.castView(view, R.id.appbar, "field 'appBarLayout'");
    view = (View) finder.findRequiredView(source, R.id.text_tips, "field 'text_tips'");
    target.text_tips = (TextView) finder.castView(view, R.id.text_tips, "field 'text_tips'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_empty, "field 'toolbar_empty'");
    target.toolbar_empty = (Toolbar) finder.castView(view, R.id.toolbar_empty, "field 'toolbar_empty'");
    view = (View) finder.findRequiredView(source, R.id.main_content, "field 'main_content'");
    target.main_content = view;
    view = (View) finder.findRequiredView(source, R.id.view_detail, "field 'view_detail'");
    target.view_detail = view;
    view = (View) finder.findRequiredView(source, R.id.text_stock, "field 'text_stock'");
    target.text_stock = (TextView) finder.castView(view, R.id.text_stock, "field 'text_stock'");
    // The favour button is stored in no activity field; it gets only a listener, and the unbinder
    // keeps the view to detach it later.
    view = (View) finder.findRequiredView(source, R.id.btn_addtp_favour, "method 'onAddToFavourClick'");
    unbinder.addToFavourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddToFavourClick();
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DetailActivity> implements Unbinder {
    private T target;

    /**
     * Kept only so unbind can clear this button's click listener.
     */
    View btnAddtoShopcarView;

    View btnBuyNowView;

    View addToFavourView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws. Nulling target afterwards means this unbinder no longer references
      // the activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field set in bind and detaches the three click listeners, whose anonymous
     * classes captured target.
     */
    protected void unbind(T target) {
      target.convenientBanner = null;
      target.titleText = null;
      target.subTitleText = null;
      target.textPrice = null;
      target.textOriginalPrice = null;
      target.textSales = null;
      target.countdownview = null;
      target.viewFlashbuy = null;
      target.webview = null;
      btnAddtoShopcarView.setOnClickListener(null);
      target.btnAddtoShopcar = null;
      btnBuyNowView.setOnClickListener(null);
      target.btnBuyNow = null;
      target.imgFavor = null;
      target.text_favour = null;
      target.text_desc = null;
      target.view_note = null;
      target.toolbar = null;
      target.collapsing_toolbar = null;
      target.appBarLayout = null;
      target.text_tips = null;
      target.toolbar_empty = null;
      target.main_content = null;
      target.view_detail = null;
      target.text_stock = null;
      addToFavourView.setOnClickListener(null);
    }
  }
}
