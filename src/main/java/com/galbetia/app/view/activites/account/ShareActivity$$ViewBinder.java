/*
 * ButterKnife binder for ShareActivity that assigns the WebView, the CardView and four share
 * ImageViews from the source. Each of the four image views gets a debouncing listener that passes
 * the clicked view to target.onClick(View), which tells them apart by id. InnerUnbinder keeps each
 * clickable view in its own field, view2131558539 through view2131558542, so unbind can detach
 * every listener before nulling the fields. It can run once only.
 */
package com.galbetia.app.view.activites.account;

import android.support.v7.widget.CardView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetia.app.R;

public class ShareActivity$$ViewBinder<T extends ShareActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // webView and firstCard are bound only as fields and get no listener.
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.firstCard, "field 'firstCard'");
    target.firstCard = finder.castView(view, R.id.firstCard, "field 'firstCard'");
    view = finder.findRequiredView(source, R.id.wxShareBtn, "field 'wxShareBtn' and method 'onClick'");
    target.wxShareBtn = finder.castView(view, R.id.wxShareBtn, "field 'wxShareBtn'");
    unbinder.view2131558539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes p0, the clicked view, so the single onClick(View) can branch on its id.
        target.onClick(p0);
      }
    });
    // The same steps repeat for each share button: look up the view, assign the field, record the
    // view on the unbinder, then attach a listener.
    view = finder.findRequiredView(source, R.id.qqShareBtn, "field 'qqShareBtn' and method 'onClick'");
    target.qqShareBtn = finder.castView(view, R.id.qqShareBtn, "field 'qqShareBtn'");
    unbinder.view2131558540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pyqShareBtn, "field 'pyqShareBtn' and method 'onClick'");
    target.pyqShareBtn = finder.castView(view, R.id.pyqShareBtn, "field 'pyqShareBtn'");
    unbinder.view2131558541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qzShareBtn, "field 'qzShareBtn' and method 'onClick'");
    target.qzShareBtn = finder.castView(view, R.id.qzShareBtn, "field 'qzShareBtn'");
    unbinder.view2131558542 = view;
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

  protected static class InnerUnbinder<T extends ShareActivity> implements Unbinder {
    private T target;

    View view2131558539;

    View view2131558540;

    View view2131558541;

    View view2131558542;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran; the check stops a second pass over fields that are
      // already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.webView = null;
      target.firstCard = null;
      // Listeners are removed in the order they were attached, each through the unbinder's own
      // view reference.
      view2131558539.setOnClickListener(null);
      target.wxShareBtn = null;
      view2131558540.setOnClickListener(null);
      target.qqShareBtn = null;
      view2131558541.setOnClickListener(null);
      target.pyqShareBtn = null;
      view2131558542.setOnClickListener(null);
      target.qzShareBtn = null;
    }
  }
}
