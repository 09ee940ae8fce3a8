/*
 * Walks the sign-in flows against the local shop server. The me-tab header opens the login screen,
 * which must refuse a bad phone number, a missing code, an unticked terms box and a wrong code
 * before the right code logs in and the referral screen can be skipped. Other tests send a code
 * twice and then destroy the screen, sign in through weChatLoginBtn and check referral-code
 * length, and restart the server so the session lapses and the app returns to login. message()
 * reads and dismisses each dialog the steps raise.
 */
package com.galbetia.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galbetia.app.view.activites.account.login.LoginActivity;
import com.galbetia.app.view.activites.account.login.RecommendCodeActivity;
import com.galbetia.app.view.activites.order.OrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void server() throws Exception {
        AppHost.startServer();
    }

    /** The message of the dialog the screen shows, closed as a person closes it. */
    static String message() throws Exception {
        // Called only for the 100 ms pause that lets the dialog appear; the returned screen is
        // ignored, and assertTrue fails the test if no dialog is showing.
        AppHost.settle(null, 100);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        String text = shadowOf(dialog).getMessage().toString();
        // Dismissing the dialog the way a user would leaves the login screen in front for the next
        // tap.
        dialog.dismiss();
        return text;
    }

    @Test
    public void meHeaderLeadsToLoginWhichRefusesMistakesThenLogsIn() throws Exception {
        Activity main = AppHost.launchLater();
        // Tab index 3 is the me tab, whose header shows the not-logged-in prompt.
        Steps.tab(main, 3);
        TextView name = (TextView) main.findViewById(R.id.text_nickname);
        assertEquals("未登录，点击登录", name.getText().toString());
        ((android.view.View) name.getParent()).performClick();
        Activity login = AppHost.settle(main, 100);
        assertTrue(login instanceof LoginActivity);
        TextView phone = (TextView) login.findViewById(R.id.phoneNumText);
        TextView code = (TextView) login.findViewById(R.id.vCodeEdit);
        TextView send = (TextView) login.findViewById(R.id.signCodeBtn);
        phone.setText("1380013");
        send.performClick();
        assertEquals("请输入正确的手机号", message());
        phone.setText(Steps.PHONE);
        send.performClick();
        // Waits until the server has recorded a code for the phone and the send button has been
        // disabled for its countdown.
        AppHost.waitFor(login, () -> ShopServer.smsCode(Steps.PHONE) != null && !send.isEnabled());
        AppHost.settle(login, 1500);
        // After about 1.5 s of the countdown the label must match 5 followed by one digit and 秒,
        // e.g. 58秒.
        assertTrue(send.getText().toString().matches("5\\d秒"));
        login.findViewById(R.id.loginBtn).performClick();
        assertEquals("请输入验证码", message());
        String right = ShopServer.smsCode(Steps.PHONE);
        // Picks a code that cannot match: 111111 if the real code happens to be 000000, otherwise
        // 000000.
        code.setText(right.equals("000000") ? "111111" : "000000");
        ((CheckBox) login.findViewById(R.id.ruleCheck)).setChecked(false);
        login.findViewById(R.id.loginBtn).performClick();
        assertEquals("请确认您已年满18周岁并同意服务条款", message());
        ((CheckBox) login.findViewById(R.id.ruleCheck)).setChecked(true);
        login.findViewById(R.id.loginBtn).performClick();
        // The wrong code is only refused after a round trip to the server, hence the longer settle
        // before the dialog is read.
        AppHost.settle(login, 500);
        assertEquals("Wrong or expired code", message());
        code.setText(right);
        login.findViewById(R.id.loginBtn).performClick();
        // Success finishes the login screen; waitFor's result is passed to settle, which returns
        // the referral screen that opened next.
        Activity referral = AppHost.settle(AppHost.waitFor(login, login::isFinishing), 100);
        assertTrue(referral instanceof RecommendCodeActivity);
        // The jump menu item skips the referral code and closes the screen, after which the me
        // header must show the account's nickname.
        shadowOf(referral).clickMenuItem(R.id.jump);
        assertTrue(referral.isFinishing());
        AppHost.waitFor(main, () -> name.getText().toString().equals("葡萄爱好者"));
    }

    @Test
    public void aCodeSentTwiceLeavesNoCountdownRunningOnceTheScreenIsClosed() throws Exception {
        // setup runs create, start and resume, so the login screen is live without the main
        // screen.
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = screen.get();
        ((TextView) login.findViewById(R.id.phoneNumText)).setText(Steps.PHONE);
        View send = login.findViewById(R.id.signCodeBtn);
        send.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The code is sent twice, with the looper idled in between, and then the screen is
        // destroyed; the test passes only if nothing run during the following 61 s of idle clock
        // throws.
        send.performClick();
        AppHost.waitFor(login, () -> !send.isEnabled());
        AppHost.settle(login, 1000);
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
    }

    @Test
    public void weChatLoginThenAReferralCodeOfSixCharacters() throws Exception {
        Activity main = AppHost.launchLater();
        LoginActivity.actionStart(main);
        Activity login = AppHost.settle(main, 100);
        // The terms text opens a web screen on the policy page, which is closed before the next
        // step.
        login.findViewById(R.id.serviceRuleText).performClick();
        Activity policy = AppHost.settle(login, 100);
        assertTrue(policy.getIntent().getStringExtra("url").endsWith("policy.html"));
        policy.finish();
        AppHost.settle(login, 100);
        login.findViewById(R.id.weChatLoginBtn).performClick();
        Activity referral = AppHost.settle(AppHost.waitFor(login, login::isFinishing), 100);
        TextView code = (TextView) referral.findViewById(R.id.recCodeEdit);
        // A four-character code is refused and the referral screen stays open; the six-character
        // code, in lower case, is accepted and closes it.
        code.setText("SP8K");
        referral.findViewById(R.id.submitBtn).performClick();
        AppHost.settle(referral, 100);
        assertFalse(referral.isFinishing());
        code.setText("sp8k2q");
        referral.findViewById(R.id.submitBtn).performClick();
        AppHost.waitFor(referral, referral::isFinishing);
        // The stand-in's user who owns that code is not the one the WeChat sign-in made.
        TextView name = (TextView) main.findViewById(R.id.text_nickname);
        AppHost.waitFor(main, () -> name.getText().toString().equals("wx-standin-user"));
    }

    @Test
    public void anExpiredSessionLogsOutAndOpensLogin() throws Exception {
        Activity main = Steps.loggedIn();
        TextView name = (TextView) main.findViewById(R.id.text_nickname);
        AppHost.waitFor(main, () -> name.getText().toString().equals("葡萄爱好者"));
        // The server restarts on its port and so forgets its sessions.
        int port = AppHost.server.getAddress().getPort();
        ShopServer.stop();
        AppHost.server = ShopServer.start(port);
        // Opening the orders needs the session, which the new server does not know; within 2 s the
        // app must clear the header and open the login screen.
        OrderActivity.actionStart(main, 0);
        Activity login = AppHost.settle(main, 2000);
        assertTrue(login instanceof LoginActivity);
        assertEquals("未登录，点击登录", name.getText().toString());
        // The user counts as logged out: the header leads to login again.
        login.finish();
        // The header: the row that holds the name.
        ((View) name.getParent()).performClick();
        assertTrue(AppHost.settle(main, 300) instanceof LoginActivity);
    }
}
