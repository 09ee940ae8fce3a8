/*
 * ButterKnife binder for ChangeNickActivity that assigns the nickname EditText and the save Button
 * from the source and sends save-button clicks to target.onClick. The returned InnerUnbinder keeps
 * the button as view2131558769 so unbind can clear its listener before nulling both fields;
 * calling unbind a second time throws IllegalStateException.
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

public class ChangeNickActivity$$ViewBinder<T extends ChangeNickActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.nickEdit, "field 'nickEdit'");
    target.nickEdit = finder.castView(view, R.id.nickEdit, "field 'nickEdit'");
    view = finder.findRequiredView(source, R.id.saveNickBtn, "field 'saveNickBtn' and method 'onClick'");
    target.saveNickBtn = finder.castView(view, R.id.saveNickBtn, "field 'saveNickBtn'");
    unbinder.view2131558769 = view;
    // The debouncing wrapper filters out rapid repeat clicks before calling doClick, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChangeNickActivity> implements Unbinder {
    private T target;

    View view2131558769;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target marks the bindings as released, which is what makes a repeat call fail at
      // the check above.
      target = null;
    }

    protected void unbind(T target) {
      target.nickEdit = null;
      view2131558769.setOnClickListener(null);
      target.saveNickBtn = null;
    }
  }
}
