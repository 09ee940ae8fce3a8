/*
 * Screen for sending feedback. actionStart opens it, initResId names the layout to inflate, and
 * bindView wires the advice box and submit button through Butter Knife. unBindView releases the
 * Unbinder saved by bindView; its null check covers the case where binding never ran.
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

/**
 * 提交反馈意见
 */

public class SubmitAdviceActivity extends BaseActivityWithTitleWrapper {
  @BindView(R.id.adviceEdit) EditText adviceEdit;
  @BindView(R.id.submitAdviceBtn) Button submitAdviceBtn;


  private Unbinder unbinder;
  /**
   * Opens the screen from any Context without extras.
   */
  public static void actionStart(Context context){
    Intent intent = new Intent(context,SubmitAdviceActivity.class);
    context.startActivity(intent);
  }



  @Override protected void initToolBar(ActionBar actionBar) {
    
  }

  @Override protected void initOnCreate(Bundle savedInstanceState) {

  }

  @Override protected void bindView(View rootView) {
    // The Unbinder is kept so unBindView can later drop the bound view references.
    unbinder = ButterKnife.bind(this,rootView);
  }

  @Override protected int initResId() {
    return R.layout.layout_activity_submit_advice;
  }

  @Override protected void unBindView() {
    if(unbinder!=null) unbinder.unbind();
  }

  @OnClick(R.id.submitAdviceBtn) public void onClick() {
  }
}
