/*
 * Uses ButterKnife to attach CommoditySearchActivity's annotated fields and click handler to the
 * views of a layout. bind looks up each required view by id, casts it into the matching field, and
 * attaches a debouncing listener to the clear-history view that calls target.onClick(). It returns
 * an InnerUnbinder that holds the target and that view. Calling unbind nulls the fields and
 * removes the listener, and it may be called only once.
 */
package com.galbetia.app.view.activites.commodity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetia.app.R;

public class CommoditySearchActivity$$ViewBinder<T extends CommoditySearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // A required view that is absent from the layout fails here, with the given field description,
    // so a layout change shows up at bind time.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.view_history_container, "field 'viewHistoryContainer'");
    target.viewHistoryContainer = finder.castView(view, R.id.view_history_container, "field 'viewHistoryContainer'");
    view = finder.findRequiredView(source, R.id.divideTypeRecycle, "field 'divideTypeRecycle'");
    target.divideTypeRecycle = finder.castView(view, R.id.divideTypeRecycle, "field 'divideTypeRecycle'");
    view = finder.findRequiredView(source, R.id.one_key_choose, "field 'oneKeyChoose'");
    target.oneKeyChoose = finder.castView(view, R.id.one_key_choose, "field 'oneKeyChoose'");
    view = finder.findRequiredView(source, R.id.view_clear_history, "method 'onClick'");
    // Kept so that unbind can detach the listener later.
    unbinder.clearHistoryView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap clears
    // history once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CommoditySearchActivity> implements Unbinder {
    private T target;

    View clearHistoryView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is cleared at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerview = null;
      target.viewHistoryContainer = null;
      target.divideTypeRecycle = null;
      target.oneKeyChoose = null;

      clearHistoryView.setOnClickListener(null);
    }
  }
}
