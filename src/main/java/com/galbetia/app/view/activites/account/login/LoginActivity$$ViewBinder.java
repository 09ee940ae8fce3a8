/*
 * Wires LoginActivity's layout views into its fields and routes clicks on five views to its single
 * onClick(View) method, then undoes both on unbind. bind looks up each view by id in the source,
 * casts it to the field's type and stores it on the target. For each clickable view it also keeps
 * the raw View on an InnerUnbinder, so the listener can be removed later. The returned
 * InnerUnbinder holds the target until unbind is called once, which clears the listeners and nulls
 * the fields.
 */
package com.galbetia.app.view.activites.account.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetia.app.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as it
    // is bound; createUnbinder is protected so a subclass can supply its own InnerUnbinder.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the quoted field if the id is absent from the
    // layout, so binding stops at the first missing view instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.titleText, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.titleText, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.phoneNumText, "field 'phoneNumText' and method 'onClick'");
    target.phoneNumText = finder.castView(view, R.id.phoneNumText, "field 'phoneNumText'");
    unbinder.phoneNumTextView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick; every handler
    // here forwards the clicked View, so onClick tells the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.signCodeBtn, "field 'signCodeBtn' and method 'onClick'");
    target.signCodeBtn = finder.castView(view, R.id.signCodeBtn, "field 'signCodeBtn'");
    unbinder.signCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vCodeEdit, "field 'vCodeEdit'");
    target.vCodeEdit = finder.castView(view, R.id.vCodeEdit, "field 'vCodeEdit'");
    view = finder.findRequiredView(source, R.id.weChatLoginBtn, "field 'weChatLoginBtn' and method 'onClick'");
    target.weChatLoginBtn = finder.castView(view, R.id.weChatLoginBtn, "field 'weChatLoginBtn'");
    unbinder.weChatLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ruleCheck, "field 'ruleCheck'");
    target.ruleCheck = finder.castView(view, R.id.ruleCheck, "field 'ruleCheck'");
    view = finder.findRequiredView(source, R.id.serviceRuleText, "field 'serviceRuleText' and method 'onClick'");
    target.serviceRuleText = finder.castView(view, R.id.serviceRuleText, "field 'serviceRuleText'");
    unbinder.serviceRuleTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The login button has no field on the activity, only a click binding, so only its View is
    // kept for unbinding.
    view = finder.findRequiredView(source, R.id.loginBtn, "method 'onClick'");
    unbinder.loginBtnView = view;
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

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View phoneNumTextView;

    View signCodeBtnView;

    View weChatLoginBtnView;

    View serviceRuleTextView;

    View loginBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws because target is nulled after the first, so callers must
      // unbind exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.scrollView = null;
      target.titleText = null;
      // Listeners are removed through the stored View references rather than the target's fields,
      // which also covers the login button that has no field.
      phoneNumTextView.setOnClickListener(null);
      target.phoneNumText = null;
      signCodeBtnView.setOnClickListener(null);
      target.signCodeBtn = null;
      target.vCodeEdit = null;
      weChatLoginBtnView.setOnClickListener(null);
      target.weChatLoginBtn = null;
      target.ruleCheck = null;
      serviceRuleTextView.setOnClickListener(null);
      target.serviceRuleText = null;
      loginBtnView.setOnClickListener(null);
    }
  }
}
