/*
 * Connects WebActivity's views and click handlers to its layout and undoes the link. bind finds
 * each required view by id, casts it into the matching field, and gives close, share and back a
 * debouncing listener that calls onClick or shareThisPage on the activity. The unbinder keeps
 * those three views so unbind can clear their listeners as well as the fields; it works once and
 * throws on a second call.
 */
package com.galbetia.app.view.activites.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetia.app.R;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'");
    target.refresh_layout = finder.castView(view, R.id.refresh_layout, "field 'refresh_layout'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = finder.castView(view, R.id.img_close, "field 'imgClose'");
    // The unbinder keeps its own reference so it can detach the listener whatever happens to the
    // activity's field.
    unbinder.imgCloseView = view;
    // Debouncing listener, so a burst of taps reaches the activity once; close and back both route
    // to onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_share, "field 'img_share' and method 'shareThisPage'");
    target.img_share = finder.castView(view, R.id.img_share, "field 'img_share'");
    unbinder.imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareThisPage();
      }
    });
    // img_back has no field in the activity, so the unbinder's reference is the only way unbind
    // can reach it to drop the listener.
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClick'");
    unbinder.imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WebActivity> implements Unbinder {
    View imgCloseView;

    View imgShareView;

    View imgBackView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.webview = null;
      target.refresh_layout = null;
      target.textTitle = null;
      imgCloseView.setOnClickListener(null);
      target.imgClose = null;
      imgShareView.setOnClickListener(null);
      target.img_share = null;
      imgBackView.setOnClickListener(null);
    }
  }
}
