/*
 * Connects CollectionActivity's view fields and click handlers to the views found in source, and
 * returns an unbinder that later releases them. bind looks up each required id, casts the view
 * into the matching target field, and gives the two buttons a debouncing listener that calls
 * target.onClick. Those two views are kept in the unbinder so their listeners can be removed
 * later. unbind can run only once, and it nulls every field that bind set.
 */
package com.galbetia.app.view.activites.collection;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetia.app.R;

public class CollectionActivity$$ViewBinder<T extends CollectionActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from source, and the description string is
    // used in that error.
    view = finder.findRequiredView(source, R.id.selectAllBtn, "field 'selectAllBtn' and method 'onClick'");
    target.selectAllBtn = finder.castView(view, R.id.selectAllBtn, "field 'selectAllBtn'");
    unbinder.view2131558765 = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reserveSelectBtn, "field 'reserveSelectBtn' and method 'onClick'");
    target.reserveSelectBtn = finder.castView(view, R.id.reserveSelectBtn, "field 'reserveSelectBtn'");
    unbinder.view2131558766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottomLayout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottomLayout, "field 'bottomLayout'");
    view = finder.findRequiredView(source, R.id.historyRecycleView, "field 'historyRecycleView'");
    target.historyRecycleView = finder.castView(view, R.id.historyRecycleView, "field 'historyRecycleView'");
    view = finder.findRequiredView(source, R.id.view_nohistory, "field 'view_nohistory'");
    // No cast here because the field is a plain View.
    target.view_nohistory = view;
    view = finder.findRequiredView(source, R.id.text_tips, "field 'text_tips'");
    target.text_tips = finder.castView(view, R.id.text_tips, "field 'text_tips'");
    view = finder.findRequiredView(source, R.id.img_tips, "field 'img_tips'");
    target.img_tips = finder.castView(view, R.id.img_tips, "field 'img_tips'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CollectionActivity> implements Unbinder {
    private T target;

    View view2131558765;

    View view2131558766;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is cleared after the first unbind, so a second call fails here instead of touching
      // the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed through the views kept at bind time, because the target fields are
      // nulled right after.
      view2131558765.setOnClickListener(null);
      target.selectAllBtn = null;

      view2131558766.setOnClickListener(null);
      target.reserveSelectBtn = null;

      target.bottomLayout = null;
      target.historyRecycleView = null;
      target.view_nohistory = null;
      target.text_tips = null;
      target.img_tips = null;
    }
  }
}
