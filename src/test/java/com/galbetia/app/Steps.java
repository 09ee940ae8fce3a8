package com.galbetia.app;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galbetia.app.view.activites.account.login.LoginActivity;

import rx.Observable;
import rx.Subscriber;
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

    /** Subscribes as a presenter does and turns the main looper until the first value arrives; an error is thrown. */
    public static <T> T first(Observable<T> observable) throws Exception {
        final Object[] result = new Object[2];
        Subscriber<T> subscriber = new Subscriber<T>() {
            @Override
            public void onNext(T value) {
                result[0] = value;
                result[1] = Boolean.TRUE;
            }

            @Override
            public void onError(Throwable e) {
                result[0] = e;
                result[1] = Boolean.FALSE;
            }

            @Override
            public void onCompleted() {
            }
        };
        observable.subscribe(subscriber);
        AppHost.waitFor(null, () -> result[1] != null);
        subscriber.unsubscribe();
        if (Boolean.FALSE.equals(result[1])) {
            throw result[0] instanceof RuntimeException ? (RuntimeException) result[0] : new RuntimeException((Throwable) result[0]);
        }
        @SuppressWarnings("unchecked") T value = (T) result[0];
        return value;
    }
}
