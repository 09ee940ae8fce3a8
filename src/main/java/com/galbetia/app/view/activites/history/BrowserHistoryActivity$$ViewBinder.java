/*
 * Binds the history activity's views by id and later releases them. bind looks up each required
 * view in source, casts it and stores it in the target's fields. It also gives the two selection
 * buttons a debouncing click listener that forwards to the activity's onClick. Those two button
 * views are kept in the unbinder so their listeners can be removed. unbind nulls every field and
 * listener, and can succeed only once.
 */
package com.galbetia.app.view.activites.history;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetia.app.R;

public class BrowserHistoryActivity$$ViewBinder<T extends BrowserHistoryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent, so every id bound here must exist in the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.bottomLayout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottomLayout, "field 'bottomLayout'");
    view = finder.findRequiredView(source, R.id.historyRecycleView, "field 'historyRecycleView'");
    target.historyRecycleView = finder.castView(view, R.id.historyRecycleView, "field 'historyRecycleView'");
    view = finder.findRequiredView(source, R.id.selectAllBtn, "field 'selectAllBtn' and method 'onClick'");
    target.selectAllBtn = finder.castView(view, R.id.selectAllBtn, "field 'selectAllBtn'");
    unbinder.selectAllBtnView = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reserveSelectBtn, "field 'reserveSelectBtn' and method 'onClick'");
    target.reserveSelectBtn = finder.castView(view, R.id.reserveSelectBtn, "field 'reserveSelectBtn'");
    unbinder.reserveSelectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_nohistory, "field 'view_nohistory'");
    // No cast is needed because the target field is declared as a plain View.
    target.view_nohistory = view;
    view = finder.findRequiredView(source, R.id.text_tips, "field 'text_tips'");
    target.text_tips = finder.castView(view, R.id.text_tips, "field 'text_tips'");
    view = finder.findRequiredView(source, R.id.img_tips, "field 'img_tips'");
    target.img_tips = finder.castView(view, R.id.img_tips, "field 'img_tips'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BrowserHistoryActivity> implements Unbinder {
    private T target;

    View selectAllBtnView;

    View reserveSelectBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind fails here instead of touching
      // stale fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.bottomLayout = null;
      target.historyRecycleView = null;
      // The saved view references are used so the listener comes off the exact view that received
      // it, even if the field was reassigned.
      selectAllBtnView.setOnClickListener(null);
      target.selectAllBtn = null;
      reserveSelectBtnView.setOnClickListener(null);
      target.reserveSelectBtn = null;
      target.view_nohistory = null;
      target.text_tips = null;
      target.img_tips = null;
    }
  }
}
