/*
 * Robolectric tests of the account screens, run against a server that AppHost starts afresh before
 * each test. The first test goes from the main screen's fourth tab to account management, checks
 * nickname validation, uploads an avatar through the picker result and logs out. The second test
 * drives the password form through a success, a mismatched confirmation and a wrong old password.
 * Steps handles login and tab changes, and AppHost turns the looper and follows each activity the
 * app starts.
 */
package com.galbetia.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.galbetia.app.view.AndroidApplication;
import com.galbetia.app.view.activites.account.AccountManagerActivity;
import com.galbetia.app.view.activites.account.ChangePsdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void server() throws Exception {
        // A new server per test reloads its data file, so the nickname and password changes made
        // in one test do not carry into the other.
        AppHost.startServer();
    }

    @Test
    public void nicknameAvatarAccountRowsAndLogout() throws Exception {
        Activity main = Steps.loggedIn();
        Steps.tab(main, 3);
        TextView name = (TextView) main.findViewById(R.id.text_nickname);
        // The profile loads asynchronously, so the looper turns until the nickname from the server
        // data shows on the label.
        AppHost.waitFor(main, () -> name.getText().toString().equals("葡萄爱好者"));
        main.findViewById(R.id.btn_setting).performClick();
        // settle returns whatever activity the click started, which here must be the account
        // manager.
        Activity account = AppHost.settle(main, 300);
        assertTrue(account instanceof AccountManagerActivity);
        assertTrue(AppHost.visibleTexts(account).contains("葡萄爱好者"));

        account.findViewById(R.id.layout_nickname).performClick();
        Activity nick = AppHost.settle(account, 300);
        TextView edit = (TextView) nick.findViewById(R.id.nickEdit);
        // A nickname of only spaces must be refused: after saving, the form is still open.
        edit.setText("  ");
        nick.findViewById(R.id.saveNickBtn).performClick();
        AppHost.settle(nick, 100);
        assertFalse(nick.isFinishing());
        // Spaces around and between the characters are dropped on save; the result is checked on
        // both the main screen's label and the account screen.
        edit.setText(" 酒 友 ");
        nick.findViewById(R.id.saveNickBtn).performClick();
        AppHost.waitFor(account, () -> name.getText().toString().equals("酒友")
                && AppHost.visibleTexts(account).contains("酒友"));

        // The avatar: a picture the picker returns, uploaded to the stand-in.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // Writes a few bytes to a cache file that the picker result will point at.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        account.findViewById(R.id.layout_avatar).performClick();
        // The avatar row starts the picker for a result, and the test answers that same intent
        // with RESULT_OK and the file's uri.
        Intent pick = shadowOf(account).getNextStartedActivityForResult().intent;
        shadowOf(account).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AppHost.settle(account, 1000);
        // Reads the user info straight from the app's repository; the avatar value must contain
        // the uploaded avatar path followed by a v query parameter.
        assertTrue(Steps.first(((AndroidApplication) RuntimeEnvironment.getApplication()).getApplicationComponent()
                .userRepository().getUserInfo()).getData().getAvatar().contains("/avatar/1.png?v="));

        account.findViewById(R.id.btn_logout).performClick();
        // Logging out closes the account screen, and the main screen's label falls back to the
        // logged-out prompt.
        AppHost.waitFor(account, account::isFinishing);
        assertEquals("未登录，点击登录", name.getText().toString());
    }

    /**
     * The zh-rCN qualifier makes the app use its zh-rCN resources for the texts compared below.
     */
    @Test
    @Config(qualifiers = "zh-rCN")
    public void aPasswordChangeIsSentOnceConfirmedAndARefusalKeepsTheForm() throws Exception {
        Activity main = Steps.loggedIn();
        Steps.tab(main, 3);
        main.findViewById(R.id.btn_setting).performClick();
        Activity account = AppHost.settle(main, 300);
        account.findViewById(R.id.layout_account).performClick();
        // The account row opens an intermediate screen, and changePassword starts each password
        // form from it.
        Activity id = AppHost.settle(account, 300);

        // With an empty old password the first change succeeds, closing the form and showing a
        // toast.
        Activity psd = changePassword(id, "", "secret1", "secret1");
        AppHost.waitFor(id, psd::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        // a confirmation that differs is not sent: sent, it would have succeeded and closed the form
        psd = changePassword(id, "secret1", "secret2", "secret3");
        AppHost.settle(psd, 500);
        assertFalse(psd.isFinishing());
        assertTrue(AppHost.visibleTexts(psd).contains("两次输入的新密码不一致"));
        // The refused form is closed by hand before the next form is opened from the same screen.
        psd.finish();

        psd = changePassword(id, "wrong1", "secret2", "secret2");
        // A wrong old password is reported in an alert dialog, and the form stays open.
        AppHost.waitFor(psd, () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("原密码错误", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(psd.isFinishing());
    }

    /**
     * Opens a fresh password form from the given screen, fills its three fields and taps confirm.
     * It returns the form without waiting, so each caller decides how long to turn the looper.
     */
    private static Activity changePassword(Activity id, String old, String now, String confirm) throws Exception {
        id.findViewById(R.id.changePsdLayout).performClick();
        Activity psd = AppHost.settle(id, 300);
        assertTrue(psd instanceof ChangePsdActivity);
        ((TextView) psd.findViewById(R.id.oldPsdEdit)).setText(old);
        ((TextView) psd.findViewById(R.id.newPsdEdit)).setText(now);
        ((TextView) psd.findViewById(R.id.confirmPsdEdit)).setText(confirm);
        psd.findViewById(R.id.ensureBtn).performClick();
        return psd;
    }
}
