package com.galbetia.app;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galbetia.app.view.activites.account.login.LoginActivity;

import shopserver.ShopServer;

/** Steps that several tests take as a person would. */
public final class Steps {
    /** The stand-in server's user. */
    public static final String PHONE = "13800138000";

    private Steps() {
    }

    /** A later start, then a login with the SMS code on the login screen; returns the screen the login leaves. */
    public static Activity loggedIn() throws Exception {
        Activity main = AppHost.launchLater();
        LoginActivity.actionStart(main);
        Activity login = AppHost.settle(main, 100);
        ((TextView) login.findViewById(R.id.phoneNumText)).setText(PHONE);
        ((CheckBox) login.findViewById(R.id.ruleCheck)).setChecked(true);
        login.findViewById(R.id.signCodeBtn).performClick();
        AppHost.waitFor(login, () -> ShopServer.smsCode(PHONE) != null);
        ((TextView) login.findViewById(R.id.vCodeEdit)).setText(ShopServer.smsCode(PHONE));
        login.findViewById(R.id.loginBtn).performClick();
        AppHost.waitFor(login, login::isFinishing);
        return main;
    }
}
