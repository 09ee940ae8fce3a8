/*
 * Connects SubmitAdviceActivity to its layout with Butter Knife. bind looks up the advice text box
 * and the submit button in source, stores them in the activity's fields and sends taps on the
 * button to the activity's no-argument onClick. The returned InnerUnbinder keeps the button view
 * so unbind can detach its listener and then clear both fields. It can be used only once.
 */
package com.galbetia.app.view.activites.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetia.app.R;

public class SubmitAdviceActivity$$ViewBinder<T extends com.galbetia.app.view.activites.account.SubmitAdviceActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, so a subclass that overrides createUnbinder can
    // supply its own unbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.adviceEdit, "field 'adviceEdit'");
    target.adviceEdit = finder.castView(view, R.id.adviceEdit, "field 'adviceEdit'");
    view = finder.findRequiredView(source, R.id.submitAdviceBtn, "field 'submitAdviceBtn' and method 'onClick'");
    target.submitAdviceBtn = finder.castView(view, R.id.submitAdviceBtn, "field 'submitAdviceBtn'");
    unbinder.submitAdviceView = view;
    // The debouncing listener drops taps that arrive before its re-enable has run, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.galbetia.app.view.activites.account.SubmitAdviceActivity> implements Unbinder {
    private T target;

    View submitAdviceView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails here because the first call set target to null after clearing the
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.adviceEdit = null;
      submitAdviceView.setOnClickListener(null);
      target.submitAdviceBtn = null;
    }
  }
}
