/*
 * Turns login-screen requests into UserRepository calls and reports the results to the attached
 * view. Each method subscribes to a repository Observable and sends each emitted response to a
 * matching view callback from onNext. Any error goes to the inherited handle method. WeChat login
 * runs in two stages: ShareSDK authorization delivers user info to a listener, which then forwards
 * it to the repository's wxLogin. The view is fetched through getView() only when a response
 * arrives, so it has to be attached first, as both activities do in initOnCreate.
 */
package com.galbetia.app.view.activites.account.login;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;

import javax.inject.Inject;

import me.privifen.domain.domain.entity.BaseResponse;
import me.privifen.domain.domain.entity.user.LoginResponse;
import me.privifen.domain.repostitory.UserRepository;

import rx.Subscriber;

public class LoginPresenter extends login.Presenter {

    private UserRepository userRepository = null;
    /**
     * Used only to look up the WeChat platform through ShareSDK.
     */
    private Context context;

    @Inject
    public LoginPresenter(UserRepository userRepository, Context context) {
        this.userRepository = userRepository;
        this.context = context;
    }

    @Override
    void login(String phoneNum, String vCode) {
        userRepository.loginAccount(phoneNum, vCode).subscribe(new Subscriber<LoginResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
            }

            @Override
            public void onNext(LoginResponse loginResponse) {
                getView().onLoginSuccess(loginResponse);
            }
        });
    }

    @Override
    void getVerificationCode(String phoneNum) {
        userRepository.getVerificationCode(phoneNum).subscribe(new Subscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors reach both handle and the view's getVerificationCodeFailed, in that
                // order.
                handle(e);
                getView().getVerificationCodeFailed();
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                getView().getVerificationCodeSuccess(baseResponse.getMessage());
            }
        });
    }

    @Override
    void WXlogin(Platform plat) {

    }

    @Override
    void requsetWxLogin() {
        Log.d("test", "requsetWxLogin");
        Platform wechat = ShareSDK.getPlatform(context, Wechat.NAME);
        // The listener is attached before showUser so the authorization result has somewhere to
        // go; the user-info map that onComplete receives is passed unchanged to wxLogin.
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("test", "onComplete,hash:" + hashMap);
                userRepository.wxLogin(hashMap).subscribe(new Subscriber<LoginResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handle(e);
                    }

                    @Override
                    public void onNext(LoginResponse loginResponse) {
                        // A WeChat login ends in the same onLoginSuccess callback as a phone
                        // login, so the view handles both in one way.
                        getView().onLoginSuccess(loginResponse);
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Authorization errors and cancellations are only logged, and the view is not
                // notified.
                Log.d("test", "onErr or");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("test", "onCancel");
            }
        });
        //authorize
        wechat.SSOSetting(true);
        wechat.showUser(null);
    }

    @Override
    void sendRecCode(String RecCode) {
        userRepository.sendRecCode(RecCode).subscribe(new Subscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // Only success reaches the view, and the response body is not passed on.
                getView().sendRecCodeSuccess();
            }
        });
    }

}
