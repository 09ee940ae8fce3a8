package com.galbetia.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.galbetia.app.view.activites.account.login.LoginActivity;
import com.galbetia.app.view.activites.order.DetailActivity;

import rx.Observable;
import rx.Subscriber;
import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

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
        // ButterKnife drops a click until the main looper has run after the one before.
        AppHost.settle(login, 100);
        ((TextView) login.findViewById(R.id.vCodeEdit)).setText(ShopServer.smsCode(PHONE));
        login.findViewById(R.id.loginBtn).performClick();
        // The referral code screen that a login opens: skipped.
        Activity referral = AppHost.settle(AppHost.waitFor(login, login::isFinishing), 100);
        shadowOf(referral).clickMenuItem(R.id.jump);
        AppHost.settle(main, 100);
        return main;
    }

    /** Opens the product's detail page from the main screen, taps add to cart and goes back. */
    public static void addToCart(Activity main, String id) throws Exception {
        DetailActivity.actionStart(main, id, false);
        Activity detail = AppHost.settle(main, 100);
        AppHost.waitFor(detail, () -> ((TextView) detail.findViewById(R.id.title_text)).length() > 0);
        detail.findViewById(R.id.btn_addto_shopcar).performClick();
        AppHost.settle(detail, 300);
        detail.finish();
    }

    /** Opens the product's detail page from the main screen and taps buy now; returns the checkout. */
    public static Activity buyNow(Activity main, String id) throws Exception {
        DetailActivity.actionStart(main, id, false);
        Activity detail = AppHost.settle(main, 100);
        AppHost.waitFor(detail, () -> ((TextView) detail.findViewById(R.id.title_text)).length() > 0);
        detail.findViewById(R.id.btn_buy_now).performClick();
        return AppHost.settle(detail, 100);
    }

    /** Adds an address through ChooseAddrActivity (choose mode) and AddEditAddrActivity, and picks it. */
    public static void chooseNewAddress(Activity prepay, String detail) throws Exception {
        prepay.findViewById(R.id.view_address).performClick();
        Activity choose = AppHost.settle(prepay, 300);
        choose.findViewById(R.id.newAddrBtn).performClick();
        Activity add = AppHost.settle(choose, 300);
        ((TextView) add.findViewById(R.id.nameText)).setText("韩梅梅");
        ((TextView) add.findViewById(R.id.phoneNumText)).setText("13900139000");
        ((TextView) add.findViewById(R.id.addrInfoEdit)).setText(detail);
        shadowOf(add).clickMenuItem(R.id.save);
        AppHost.settle(add, 500);
        ((ListView) choose.findViewById(R.id.addressList)).getChildAt(0).findViewById(R.id.view_container).performClick();
        AppHost.settle(choose, 500);
    }

    /** The view of the main screen's tab that holds a fragment of the given type, as it stands. */
    public static View page(Activity main, Class<? extends Fragment> type) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + type);
    }

    /** Taps the main screen's tab and draws frames, as the display does, until its pager has scrolled there; returns the tab's view. */
    public static View tab(Activity main, int index) throws Exception {
        ((TabLayout) main.findViewById(R.id.tabiew)).getTabAt(index).select();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        View root = main.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        AppHost.waitFor(main, () -> {
            root.draw(frame);
            return pager.getScrollX() == index * pager.getWidth();
        });
        return ((AppCompatActivity) main).getSupportFragmentManager().getFragments().get(index).getView();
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
