/*
 * Binds ChooseAddrActivity's views. bind looks up the required addressList and newAddrBtn views in
 * source, stores the list in the activity and routes the button's clicks to onClick. It returns an
 * InnerUnbinder that keeps the button view so it can later remove the listener and clear the list
 * field.
 */
package com.galbetia.app.view.activites.account.address;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetia.app.R;

public class ChooseAddrActivity$$ViewBinder<T extends ChooseAddrActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from source; the quoted text names the field
    // in that message.
    view = finder.findRequiredView(source, R.id.addressList, "field 'addressList'");
    target.addressList = finder.castView(view, R.id.addressList, "field 'addressList'");
    view = finder.findRequiredView(source, R.id.newAddrBtn, "method 'onClick'");
    unbinder.newAddrBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChooseAddrActivity> implements Unbinder {
    private T target;

    View newAddrBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind may run only once: the first call nulls target, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.addressList = null;

      newAddrBtnView.setOnClickListener(null);
    }
  }
}
