/*
 * Connects MeRecyclerViewAdapter's header holder to its detail row and four order buttons, and
 * releases them again. bind finds each of the five required views by id, casts it to the field's
 * type and stores it. It then returns an InnerUnbinder holding the header, whose unbind nulls the
 * same five fields and forgets the header.
 */
package com.galbetia.app.view.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetia.app.R;

public class MeRecyclerViewAdapter$VHHeader$$ViewBinder<T extends MeRecyclerViewAdapter.VHHeader> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // btnSeeDetial is cast to LinearLayout, not Button, so the layout's view with that id must be
    // a LinearLayout or the cast check fails.
    target.btnSeeDetial = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_see_detial, "field 'btnSeeDetial'"), R.id.btn_see_detial, "field 'btnSeeDetial'");
    target.waitPayBtn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.waitPayBtn, "field 'waitPayBtn'"), R.id.waitPayBtn, "field 'waitPayBtn'");
    target.waitSendBtn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.waitSendBtn, "field 'waitSendBtn'"), R.id.waitSendBtn, "field 'waitSendBtn'");
    target.waitReceiveBtn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.waitReceiveBtn, "field 'waitReceiveBtn'"), R.id.waitReceiveBtn, "field 'waitReceiveBtn'");
    target.customerServiceBtn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.customerServiceBtn, "field 'customerServiceBtn'"), R.id.customerServiceBtn, "field 'customerServiceBtn'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MeRecyclerViewAdapter.VHHeader> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * After the first call target is null, so any later call throws IllegalStateException rather
     * than clearing twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Kept apart from unbind() and protected, so a subclass can clear further fields while the
     * null check and reset stay fixed.
     */
    protected void unbind(T target) {
      target.btnSeeDetial = null;
      target.waitPayBtn = null;
      target.waitSendBtn = null;
      target.waitReceiveBtn = null;
      target.customerServiceBtn = null;
    }
  }
}
