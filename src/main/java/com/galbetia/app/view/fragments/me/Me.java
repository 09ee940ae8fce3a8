/*
 * Contract for the profile screen. The View receives login, profile, channel and share results.
 * The Presenter, bound through BasePresenter, performs those requests and reports back through the
 * View.
 */
package com.galbetia.app.view.fragments.me;

import com.galbetia.app.view.activites.mvpbase.BasePresenter;

import me.privifen.domain.domain.entity.ShareResponse;
import me.privifen.domain.domain.entity.user.UserResponse;
import me.privifen.domain.domain.request.user.ChangeInfoRequest;

public interface Me {
    interface View {

        void onLoginOut();

        void onHasLogin(UserResponse userResponse);

        void goToLogin();

        void goToAccountManager();

        void changeSucess();

        void changeFailed();

        /**
         * Delivers the user's channel string, which MeFragment stores in a static field.
         */
        void onGetChannel(String channel);

        void onShareInfoGet(ShareResponse shareResponse);

    }

    abstract class Presenter extends BasePresenter<View> {

        abstract void requestLoginOut();

        abstract void requestLoginState();

        /**
         * Takes a MePresenter.CallBack whose canContinue MeFragment uses to open account
         * management.
         */
        abstract void isLogined(MePresenter.CallBack callBack);

        abstract void getUserInfo();

        abstract void changeUserInfo(ChangeInfoRequest request);

        abstract void changePsd(String oldPassword, String newPassword);

        abstract void uploadFile(String localPath);

        abstract void getUserChannel();

        abstract void getShareInfo();
    }
}
