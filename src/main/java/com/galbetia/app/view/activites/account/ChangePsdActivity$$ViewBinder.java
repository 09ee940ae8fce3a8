/*
 * ButterKnife binder for ChangePsdActivity. It assigns the three password EditTexts and the
 * confirm Button from the source. Only the button gets a click listener, which calls
 * target.onClick. InnerUnbinder stores that button as view2131558773, so unbind removes its
 * listener before nulling all four fields. Each unbinder may be used once; a repeat unbind throws.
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

public class ChangePsdActivity$$ViewBinder<T extends ChangePsdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required lookup throws with its quoted description when the layout lacks that id, so a
    // missing view shows up at bind time and not as a null field later.
    view = finder.findRequiredView(source, R.id.oldPsdEdit, "field 'oldPsdEdit'");
    target.oldPsdEdit = finder.castView(view, R.id.oldPsdEdit, "field 'oldPsdEdit'");
    view = finder.findRequiredView(source, R.id.newPsdEdit, "field 'newPsdEdit'");
    target.newPsdEdit = finder.castView(view, R.id.newPsdEdit, "field 'newPsdEdit'");
    view = finder.findRequiredView(source, R.id.confirmPsdEdit, "field 'confirmPsdEdit'");
    target.confirmPsdEdit = finder.castView(view, R.id.confirmPsdEdit, "field 'confirmPsdEdit'");
    // ensureBtn is both a field and a click source, and its description names both for error
    // messages.
    view = finder.findRequiredView(source, R.id.ensureBtn, "field 'ensureBtn' and method 'onClick'");
    target.ensureBtn = finder.castView(view, R.id.ensureBtn, "field 'ensureBtn'");
    unbinder.view2131558773 = view;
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

  protected static class InnerUnbinder<T extends ChangePsdActivity> implements Unbinder {
    private T target;

    View view2131558773;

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
      target.oldPsdEdit = null;
      target.newPsdEdit = null;
      target.confirmPsdEdit = null;
      // Removes the listener through the stored view reference, which does not depend on the
      // activity's field still being set.
      view2131558773.setOnClickListener(null);
      target.ensureBtn = null;
    }
  }
}
