/*
 * Binds the receipt screen's widgets with ButterKnife: bind looks up the text field and the
 * button, wires the button to the activity's onClick, and returns an unbinder that later clears
 * those references.
 */
package com.galbetia.app.view.activites.order;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetia.app.R;

public class AddRecepitActivity$$ViewBinder<T extends AddRecepitActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    AddRecepitActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.edit_receipt_contents, "field 'editReceiptContents'");
    target.editReceiptContents = finder.castView(view, R.id.edit_receipt_contents, "field 'editReceiptContents'");
    // The button is kept only in the unbinder, not on the activity, so that unbind can remove its
    // listener.
    view = finder.findRequiredView(source, R.id.btn_edit, "method 'onClick'");
    unbinder.btnEdit = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AddRecepitActivity> implements Unbinder {
    private T target;

    View btnEdit;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.editReceiptContents = null;

      btnEdit.setOnClickListener(null);
    }
  }
}
