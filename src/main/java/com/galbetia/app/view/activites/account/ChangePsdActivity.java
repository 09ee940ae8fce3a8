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

/**
 * Password change form with old, new and confirm fields; the confirm button currently does
 * nothing.
 */
public class ChangePsdActivity extends BaseActivityWithTitleWrapper {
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

  }

  /**
   * Keeps the unbinder so fields can be released in unBindView.
   */
  @Override protected void bindView(View view) {
    unbinder = ButterKnife.bind(this, view);
  }

  @Override protected void unBindView() {
    // unBindView may run without a prior bind, so the null check prevents a crash.
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  /**
   * Takes no extras; the form starts empty.
   */
  public static void actionStart(Context context) {
    Intent intent = new Intent(context, ChangePsdActivity.class);
    context.startActivity(intent);
  }

  @OnClick(R.id.ensureBtn) public void onClick() {
  }
}
