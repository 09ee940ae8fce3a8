/*
 * Binds EditDetailAddressActivity's addrInfoEdit and listView fields to the required views with
 * those ids in source. It returns an InnerUnbinder that sets both fields back to null. No
 * listeners are attached here, so unbinding only clears the references.
 */
package com.galbetia.app.view.activites.account.address;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetia.app.R;

public class EditDetailAddressActivity$$ViewBinder<T extends EditDetailAddressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView throw, naming the field, before any later field is
    // bound.
    view = finder.findRequiredView(source, R.id.addrInfoEdit, "field 'addrInfoEdit'");
    target.addrInfoEdit = finder.castView(view, R.id.addrInfoEdit, "field 'addrInfoEdit'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EditDetailAddressActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because the first one nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.addrInfoEdit = null;
      target.listView = null;
    }
  }
}
