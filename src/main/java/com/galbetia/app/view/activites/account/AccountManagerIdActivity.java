/*
 * Account screen that shows a phone number row and a change-password row; only the change-password
 * row reacts to clicks, by opening ChangePsdActivity. It fills the base class hooks with the
 * layout id, the ButterKnife binding of the inflated view and the release of that binding.
 */
package com.galbetia.app.view.activites.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galbetia.app.R;
import com.galbetia.app.view.activites.base.acitivty.BaseActivityWithTitleWrapper;

public class AccountManagerIdActivity extends BaseActivityWithTitleWrapper {
  @BindView(R.id.phoneNumLayout) LinearLayout phoneNumLayout;
  @BindView(R.id.changePsdLayout) LinearLayout changePsdLayout;
  private Unbinder unbinder;


  @Override protected int initResId() {
    return R.layout.layout_activity_account;
  }

  @Override protected void initToolBar(ActionBar toolbar) {

  }

  @Override protected void initOnCreate(Bundle savedInstanceState) {

  }

  @Override protected void bindView(View view) {
    unbinder = ButterKnife.bind(this, view);
  }

  @Override protected void unBindView() {
    // Guards against unBindView running when bindView never stored an unbinder.
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  /**
   * Starts this screen from any Context with a plain Intent that carries no extras.
   */
  public static void actionStart(Context context) {
    Intent intent = new Intent(context, AccountManagerIdActivity.class);
    context.startActivity(intent);
  }

  @OnClick(R.id.changePsdLayout) public void onClick() {
    ChangePsdActivity.actionStart(this);
  }
}
