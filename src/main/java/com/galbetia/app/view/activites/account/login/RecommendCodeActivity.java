/*
 * Collects a six-character recommendation code after login and submits it through the shared
 * LoginPresenter. It implements the same view interface as the login screen, but
 * sendRecCodeSuccess is the only callback with a body, showing a confirmation and closing the
 * screen. The presenter is injected and attached in initOnCreate, before the submit button can
 * reach sendRecCode. A menu item with id jump closes the screen without submitting anything.
 */
package com.galbetia.app.view.activites.account.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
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

import javax.inject.Inject;

import me.privifen.domain.domain.entity.user.LoginResponse;

/**
 * 推荐码
 */

public class RecommendCodeActivity extends BaseActivityWithTitleWrapper implements login.View {
    @BindView(R.id.recCodeEdit)
    EditText recCodeEdit;
    @BindView(R.id.submitBtn)
    Button submitBtn;
    @Inject
    LoginPresenter loginPresenter;
    private Unbinder unbinder;

    @Override
    protected void initToolBar(android.support.v7.app.ActionBar toolbar) {

    }

    @Override
    protected int initResId() {
        return R.layout.layout_activity_recommendcode;

    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
        DaggerUserComponent.builder()
                .userModule(new UserModule())
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        loginPresenter.setView(this);
    }

    @Override
    protected void bindView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void unBindView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated pass menu visible.
        getMenuInflater().inflate(R.menu.pass, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The jump item finishes the activity, and every item still falls through to the
        // superclass call.
        if (item.getItemId()==R.id.jump){
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {

    }

    @Override
    public void onLoginFailed(String message) {

    }

    @Override
    public void getVerificationCodeSuccess(String message) {

    }

    @Override
    public void getVerificationCodeFailed() {

    }

    @Override
    public void WXloginFailed() {

    }

    @Override
    public void sendRecCodeSuccess() {
        // The message is anchored to recCodeEdit before the screen closes.
        showMessage(recCodeEdit, "推荐码提交成功");
        finish();
    }

    @OnClick(R.id.submitBtn)
    public void onClick() {
        sendRecCode();
    }


    public void sendRecCode() {
        // Spaces are stripped first, so an entry typed as three pairs of characters separated by
        // spaces counts as six characters and is sent; any other length shows an error and sends
        // nothing.
        String code = recCodeEdit.getText().toString().replaceAll(" ", "");
        if (code.length() != 6) {
            showMessage(recCodeEdit, "请输入正确推荐码");
            return;
        }
        loginPresenter.sendRecCode(code);
    }
    public static void actionStart(Context context){
        Intent intent=new Intent(context,RecommendCodeActivity.class);
        context.startActivity(intent);
    }
}
