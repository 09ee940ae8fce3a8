/*
 * Binds the views of a PrePayActivity layout into its fields, wires four clickable views to its
 * handlers, and returns an unbinder that undoes both. bind looks up each id with findRequiredView
 * and, except for view_receipt_info, casts it with castView, so a failure message names the field
 * or method involved. Each view that receives a listener is also stored on the InnerUnbinder,
 * because unbind has to clear those listeners as well as null the target's fields. The returned
 * unbinder may be used once; a second unbind throws.
 */
package com.galbetia.app.view.activites.order;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.galbetia.app.R;

public class PrePayActivity$$ViewBinder<T extends PrePayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as its listener is set. createUnbinder is protected, so a subclass binder can return
    // a subclass of InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollview, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_phone, "field 'textPhone'");
    target.textPhone = finder.castView(view, R.id.text_phone, "field 'textPhone'");
    view = finder.findRequiredView(source, R.id.text_address, "field 'textAddress'");
    target.textAddress = finder.castView(view, R.id.text_address, "field 'textAddress'");
    view = finder.findRequiredView(source, R.id.view_address_hasdata, "field 'viewAddressHasdata'");
    target.viewAddressHasdata = finder.castView(view, R.id.view_address_hasdata, "field 'viewAddressHasdata'");
    view = finder.findRequiredView(source, R.id.view_address_empty, "field 'viewAddressEmpty'");
    target.viewAddressEmpty = finder.castView(view, R.id.view_address_empty, "field 'viewAddressEmpty'");
    view = finder.findRequiredView(source, R.id.listview_commodity, "field 'listviewCommodity'");
    target.listviewCommodity = finder.castView(view, R.id.listview_commodity, "field 'listviewCommodity'");
    view = finder.findRequiredView(source, R.id.view_recepit_tap, "field 'viewRecepitTap'");
    target.viewRecepitTap = finder.castView(view, R.id.view_recepit_tap, "field 'viewRecepitTap'");
    view = finder.findRequiredView(source, R.id.text_freight, "field 'textFreight'");
    target.textFreight = finder.castView(view, R.id.text_freight, "field 'textFreight'");
    view = finder.findRequiredView(source, R.id.text_discount, "field 'textDiscount'");
    target.textDiscount = finder.castView(view, R.id.text_discount, "field 'textDiscount'");
    view = finder.findRequiredView(source, R.id.text_total, "field 'textTotal'");
    target.textTotal = finder.castView(view, R.id.text_total, "field 'textTotal'");
    view = finder.findRequiredView(source, R.id.edit_recept, "field 'edit_recept'");
    target.edit_recept = finder.castView(view, R.id.edit_recept, "field 'edit_recept'");
    view = finder.findRequiredView(source, R.id.text_unit, "field 'text_unit'");
    target.text_unit = finder.castView(view, R.id.text_unit, "field 'text_unit'");
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onClick'");
    target.btn_pay = finder.castView(view, R.id.btn_pay, "field 'btn_pay'");
    unbinder.btnPay = view;
    // DebouncingOnClickListener wraps the tap, and doClick passes the clicked view through. This
    // lets onClick switch on the view's id, which here is btn_pay and below is view_address.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.switch_button, "field 'switch_button'");
    target.switch_button = finder.castView(view, R.id.switch_button, "field 'switch_button'");
    view = finder.findRequiredView(source, R.id.view_receipt_info, "field 'view_receipt_info'");
    // No castView here: the field is declared as a plain View, so the found view is assigned
    // directly.
    target.view_receipt_info = view;
    view = finder.findRequiredView(source, R.id.text_first_total, "field 'text_first_total'");
    target.text_first_total = finder.castView(view, R.id.text_first_total, "field 'text_first_total'");
    view = finder.findRequiredView(source, R.id.checkbox_alipay, "field 'checkboxAlipay'");
    target.checkboxAlipay = finder.castView(view, R.id.checkbox_alipay, "field 'checkboxAlipay'");
    view = finder.findRequiredView(source, R.id.checkbox_wechat, "field 'checkboxWechat'");
    target.checkboxWechat = finder.castView(view, R.id.checkbox_wechat, "field 'checkboxWechat'");
    // view_address gets no field of its own. Only its listener is bound, and the view is kept so
    // that unbind can remove that listener.
    view = finder.findRequiredView(source, R.id.view_address, "method 'onClick'");
    unbinder.viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // clickAlipay takes no argument, so the clicked view is dropped. The same holds for
    // clickWechat below.
    view = finder.findRequiredView(source, R.id.view_alipay, "method 'clickAlipay'");
    unbinder.viewAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAlipay();
      }
    });
    view = finder.findRequiredView(source, R.id.view_wechat, "method 'clickWechat'");
    unbinder.viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWechat();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus the four views that received listeners. Setting target to null after the
   * first unbind is what marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends PrePayActivity> implements Unbinder {
    private T target;

    View viewAddress;

    View viewAlipay;

    View viewWechat;

    View btnPay;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind finds target already null and throws, instead of clearing a target that
      // was released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls every field that bind assigned and removes the listeners from btnPay, viewAddress,
     * viewAlipay and viewWechat. Without that last step the views would keep the anonymous
     * listeners, each of which references the target.
     */
    protected void unbind(T target) {
      target.scrollView = null;
      target.textName = null;
      target.textPhone = null;
      target.textAddress = null;
      target.viewAddressHasdata = null;
      target.viewAddressEmpty = null;
      target.listviewCommodity = null;
      target.viewRecepitTap = null;
      target.textFreight = null;
      target.textDiscount = null;
      target.textTotal = null;
      target.edit_recept = null;
      target.text_unit = null;
      btnPay.setOnClickListener(null);
      target.btn_pay = null;
      target.switch_button = null;
      target.view_receipt_info = null;
      target.text_first_total = null;
      target.checkboxAlipay = null;
      target.checkboxWechat = null;
      viewAddress.setOnClickListener(null);
      viewAlipay.setOnClickListener(null);
      viewWechat.setOnClickListener(null);
    }
  }
}
