/*
 * Checks three account screens in a logged-in app. System settings show the cache size and app
 * version and empty the cache on a tap. The share page is opened with the user's channel and
 * passes its link to the share platform. The advice page keeps the typed text after submitting.
 * Screens are reached by clicks or by their actionStart and settled through AppHost before views
 * are read.
 */
package com.galbetia.app;

import android.app.Activity;
import android.widget.TextView;

import com.galbetia.app.view.activites.account.ShareActivity;
import com.galbetia.app.view.activites.account.SubmitAdviceActivity;
import com.galbetia.app.view.fragments.me.MeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import cn.sharesdk.framework.Platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareAdviceSettingsTest {

    @Before
    public void server() throws Exception {
        AppHost.startServer();
    }

    @Test
    public void systemSettingsShowVersionAndCacheSizeAndClearTheCache() throws Exception {
        Activity main = Steps.loggedIn();
        // Switches to the fourth tab, where the settings button is.
        Steps.tab(main, 3);
        main.findViewById(R.id.btn_setting).performClick();
        Activity account = AppHost.settle(main, 300);
        // Writes 300 × 1024 bytes into the cache directory, so the settings screen has a known
        // size, shown as 300.0K.
        try (FileOutputStream out = new FileOutputStream(new File(account.getCacheDir(), "pictures.bin"))) {
            out.write(new byte[300 * 1024]);
        }
        account.findViewById(R.id.layout_setting).performClick();
        Activity settings = AppHost.settle(account, 300);
        // The whole visible text list is compared, so any added or reordered label fails the test.
        assertEquals("[系统设置, 清除缓存, 300.0K, 当前版本, 2.0.0]", AppHost.visibleTexts(settings).toString());
        settings.findViewById(R.id.clearCacheLayout).performClick();
        AppHost.settle(settings, 300);
        // After clearing, the size shows as 0K with no decimal.
        assertEquals("[系统设置, 清除缓存, 0K, 当前版本, 2.0.0]", AppHost.visibleTexts(settings).toString());
    }

    /** Nothing in the app starts these two screens: they are started as their actionStart does. */
    @Test
    public void sharePageSharesTheUsersLinkAndAdvicePageOpens() throws Exception {
        Activity main = Steps.loggedIn();
        // Waits for MeFragment's static CHANNEL and SHARERESPONSE to be filled before CHANNEL is
        // passed on.
        AppHost.waitFor(main, () -> "SP8K2Q".equals(MeFragment.CHANNEL) && MeFragment.SHARERESPONSE != null);
        ShareActivity.actionStart(main, MeFragment.CHANNEL);
        Activity share = AppHost.settle(main, 300);
        // The web view must load the distribution page with the channel as its query.
        assertEquals("http://wap.shop.example/app/distribution?channel=SP8K2Q",
                shadowOf(((android.webkit.WebView) share.findViewById(R.id.webView))).getLastLoadedUrl());
        share.findViewById(R.id.qqShareBtn).performClick();
        AppHost.settle(share, 100);
        // Platform.lastShared holds what the share button passed last; its title and link are
        // checked.
        assertEquals("一起来尚葡喝好酒", Platform.lastShared.getTitle());
        assertEquals("http://wap.shop.example/app/distribution?channel=SP8K2Q", Platform.lastShared.getUrl());

        SubmitAdviceActivity.actionStart(main);
        Activity advice = AppHost.settle(main, 300);
        ((TextView) advice.findViewById(R.id.adviceEdit)).setText("希望多些白葡萄酒");
        advice.findViewById(R.id.submitAdviceBtn).performClick();
        AppHost.settle(advice, 100);
        // Submitting leaves the screen open, with the typed text still in the box.
        assertEquals("[意见反馈, 希望多些白葡萄酒, 提交]", AppHost.visibleTexts(advice).toString());
        assertFalse(advice.isFinishing());
    }
}
