/*
 * ButterKnife binder for AccountManagerIdActivity. bind looks up both layouts in the source by id,
 * assigns them to the activity's fields and sends clicks on changePsdLayout to target.onClick. It
 * returns an InnerUnbinder that keeps its own reference to the clickable view, so unbind can
 * detach the listener and then null the fields. Each unbinder can be used once only.
 */
package com.galbetia.app.view.activites.account;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetia.app.R;

public class AccountManagerIdActivity$$ViewBinder<T extends AccountManagerIdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the source has no view with this id,
    // and castView checks the view's type before the field takes it.
    view = finder.findRequiredView(source, R.id.phoneNumLayout, "field 'phoneNumLayout'");
    target.phoneNumLayout = finder.castView(view, R.id.phoneNumLayout, "field 'phoneNumLayout'");
    view = finder.findRequiredView(source, R.id.changePsdLayout, "field 'changePsdLayout' and method 'onClick'");
    target.changePsdLayout = finder.castView(view, R.id.changePsdLayout, "field 'changePsdLayout'");
    // The view is kept on the unbinder so the listener can later be removed without going through
    // the activity's field.
    unbinder.view2131558750 = view;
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

  protected static class InnerUnbinder<T extends AccountManagerIdActivity> implements Unbinder {
    private T target;

    View view2131558750;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.phoneNumLayout = null;
      view2131558750.setOnClickListener(null);
      target.changePsdLayout = null;
    }
  }
}
