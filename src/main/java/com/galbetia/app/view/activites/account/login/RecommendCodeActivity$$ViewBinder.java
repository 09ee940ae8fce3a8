/*
 * Binds RecommendCodeActivity's code field and submit button, sends submit clicks to its
 * no-argument onClick, and undoes both on unbind. The returned InnerUnbinder keeps the button's
 * View so its listener can still be cleared after the field is nulled, and it can be unbound only
 * once.
 */
package com.galbetia.app.view.activites.account.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetia.app.R;

public class RecommendCodeActivity$$ViewBinder<T extends RecommendCodeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recCodeEdit, "field 'recCodeEdit'");
    target.recCodeEdit = finder.castView(view, R.id.recCodeEdit, "field 'recCodeEdit'");
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = finder.castView(view, R.id.submitBtn, "field 'submitBtn'");
    unbinder.submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The clicked View is dropped because the target's handler takes no arguments.
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends RecommendCodeActivity> implements Unbinder {
    private T target;

    View submitBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recCodeEdit = null;
      submitBtnView.setOnClickListener(null);
      target.submitBtn = null;
    }
  }
}
