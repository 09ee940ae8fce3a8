/*
 * Connects AddEditAddrActivity to its address form with Butter Knife. bind looks up ten views in
 * source and stores each in the activity field of the same name. Taps on the contact row, the
 * detailed-address box, the city row and the save button go to onClick(View). The InnerUnbinder it
 * returns keeps those four tapped views in its own fields, because only they carry listeners;
 * unbind detaches each listener and sets every bound field of the activity to null. The first
 * missing or mistyped view stops binding with an exception, and later fields stay unset.
 */
package com.galbetia.app.view.activites.account.address;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.galbetia.app.R;

public class AddEditAddrActivity$$ViewBinder<T extends com.galbetia.app.view.activites.account.address.AddEditAddrActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.nameText, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.nameText, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.phoneNumText, "field 'phoneNumText'");
    target.phoneNumText = finder.castView(view, R.id.phoneNumText, "field 'phoneNumText'");
    view = finder.findRequiredView(source, R.id.connectorLayout, "field 'connectorLayout' and method 'onClick'");
    target.connectorLayout = finder.castView(view, R.id.connectorLayout, "field 'connectorLayout'");
    // The view is saved on the unbinder instead of being read back from target.connectorLayout, so
    // unbind can remove the listener whatever that field holds.
    unbinder.connectorLayoutView = view;
    // All four listeners call the same onClick(View); the id of the passed view is what tells the
    // activity which control was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cityText, "field 'cityText'");
    target.cityText = finder.castView(view, R.id.cityText, "field 'cityText'");
    // The detailed-address box is an EditText but also gets a click handler; the activity makes it
    // non-focusable, so a tap opens a separate page instead of the keyboard.
    view = finder.findRequiredView(source, R.id.addrInfoEdit, "field 'addrInfoEdit' and method 'onClick'");
    target.addrInfoEdit = finder.castView(view, R.id.addrInfoEdit, "field 'addrInfoEdit'");
    unbinder.addrInfoEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.defaultBtn, "field 'defaultBtn'");
    target.defaultBtn = finder.castView(view, R.id.defaultBtn, "field 'defaultBtn'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.cityLayout, "field 'cityLayout' and method 'onClick'");
    target.cityLayout = finder.castView(view, R.id.cityLayout, "field 'cityLayout'");
    unbinder.cityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activityLayout, "field 'activityLayout'");
    target.activityLayout = finder.castView(view, R.id.activityLayout, "field 'activityLayout'");
    view = finder.findRequiredView(source, R.id.saveAddrBtn, "field 'saveAddrBtn' and method 'onClick'");
    target.saveAddrBtn = finder.castView(view, R.id.saveAddrBtn, "field 'saveAddrBtn'");
    unbinder.saveAddrBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.galbetia.app.view.activites.account.address.AddEditAddrActivity> implements Unbinder {
    private T target;

    View connectorLayoutView;

    View addrInfoEditView;

    View cityLayoutView;

    View saveAddrBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second call, since the first one sets target to null after clearing the
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed from its saved view just before the matching field is set to null,
     * in the same order as bind.
     */
    protected void unbind(T target) {
      target.nameText = null;
      target.phoneNumText = null;
      connectorLayoutView.setOnClickListener(null);
      target.connectorLayout = null;
      target.cityText = null;
      addrInfoEditView.setOnClickListener(null);
      target.addrInfoEdit = null;
      target.defaultBtn = null;
      target.listView = null;
      cityLayoutView.setOnClickListener(null);
      target.cityLayout = null;
      target.activityLayout = null;
      saveAddrBtnView.setOnClickListener(null);
      target.saveAddrBtn = null;
    }
  }
}
