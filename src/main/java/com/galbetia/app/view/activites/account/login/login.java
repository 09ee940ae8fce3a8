/*
 * Contract between the login screen and its presenter: View receives the outcomes of
 * phone-and-code login, verification-code requests, WXlogin and sendRecCode, and Presenter, bound
 * to a View through BasePresenter, declares the matching actions as package-private methods.
 */
package com.galbetia.app.view.activites.account.login;

import cn.sharesdk.framework.Platform;

import com.galbetia.app.view.activites.mvpbase.BasePresenter;

import me.privifen.domain.domain.entity.user.LoginResponse;

public interface login {
    interface View {

        void onLoginSuccess(LoginResponse loginResponse);

        void onLoginFailed(String msg);

        void getVerificationCodeSuccess(String msg);

        void getVerificationCodeFailed();

        void WXloginFailed();

        void sendRecCodeSuccess();

    }

    abstract class Presenter extends BasePresenter<View> {

        abstract void login(String phone, String code);
        abstract void WXlogin(Platform platform);
        abstract void requsetWxLogin();
        abstract void getVerificationCode(String phone);
        abstract void sendRecCode(String recCode);
    }

}
