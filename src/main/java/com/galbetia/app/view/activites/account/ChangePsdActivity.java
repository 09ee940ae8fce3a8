/*
 * Password change screen that checks its input locally and hands the change itself to an injected
 * MePresenter. initOnCreate builds a Dagger user component, injects the presenter and registers
 * this activity as its view. The confirm button compares the new and confirmation fields and, when
 * they match, calls presenter.changePsd with the old and new values. The presenter answers through
 * the Me.View callbacks, of which only changeSucess acts here, by showing a toast and closing.
 */
package com.galbetia.app.view.activites.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galbetia.app.R;
import com.galbetia.app.view.activites.base.acitivty.BaseActivityWithTitleWrapper;
import com.galbetia.app.view.di.components.DaggerUserComponent;
import com.galbetia.app.view.di.modules.UserModule;
import com.galbetia.app.view.fragments.me.Me;
import com.galbetia.app.view.fragments.me.MePresenter;

import javax.inject.Inject;

import me.privifen.domain.domain.entity.ShareResponse;
import me.privifen.domain.domain.entity.user.UserResponse;

/**
 * Password change form with old, new and confirm fields; the confirm button sends the change
 * through MePresenter and closes the screen once the server accepts it.
 */
public class ChangePsdActivity extends BaseActivityWithTitleWrapper implements Me.View {
  @Inject MePresenter presenter;
  @BindView(R.id.oldPsdEdit) EditText oldPsdEdit;
  @BindView(R.id.newPsdEdit) EditText newPsdEdit;
  @BindView(R.id.confirmPsdEdit) EditText confirmPsdEdit;
  @BindView(R.id.ensureBtn) Button ensureBtn;
  private Unbinder unbinder;

  @Override protected int initResId() {
    return R.layout.layout_activity_change_psd;
  }

  @Override protected void initToolBar(ActionBar toolbar) {

  }

  @Override protected void initOnCreate(Bundle savedInstanceState) {
    // Injection must come before setView, since presenter stays null until the component's inject
    // fills it.
    DaggerUserComponent.builder().userModule(new UserModule())
        .applicationComponent(getApplicationComponent()).build().inject(this);
    // Registers the activity so the presenter can call changeSucess and the other callbacks below.
    presenter.setView(this);
  }

  @Override protected void bindView(View view) {
    unbinder = ButterKnife.bind(this, view);
  }

  @Override protected void unBindView() {
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  public static void actionStart(Context context) {
    Intent intent = new Intent(context, ChangePsdActivity.class);
    context.startActivity(intent);
  }

  @OnClick(R.id.ensureBtn) public void onClick() {
    // Values are compared exactly as typed, with no trimming, so a trailing space in only one of
    // the two fields counts as a mismatch.
    String newPsd = newPsdEdit.getText().toString();
    // A new password that the confirmation does not repeat is not sent.
    if (!newPsd.equals(confirmPsdEdit.getText().toString())) {
      showMessage(ensureBtn, "两次输入的新密码不一致");
      return;
    }
    // Both passwords are passed as raw text, in old then new order; the result comes back later
    // through changeSucess or changeFailed.
    presenter.changePsd(oldPsdEdit.getText().toString(), newPsd);
  }

  /**
   * The screen closes only here, so after any other outcome the form stays open.
   */
  @Override public void changeSucess() {
    showToast("密码修改成功");
    finish();
  }

  /**
   * changeFailed and the callbacks below it do nothing on this screen, so the form simply keeps
   * its current contents.
   */
  @Override public void changeFailed() {

  }

  @Override public void onLoginOut() {

  }

  @Override public void onHasLogin(UserResponse userResponse) {

  }

  @Override public void goToLogin() {

  }

  @Override public void goToAccountManager() {

  }

  @Override public void onGetChannel(String channel) {

  }

  @Override public void onShareInfoGet(ShareResponse shareResponse) {

  }
}
