/*
 * Logs in, turns to the me tab and checks that the header shows the nickname and an avatar not
 * taken from a resource. It then taps the unpaid-orders button and each list row in turn, checking
 * the screen, URL, share dialog or feedback call that each one produces. open() taps a view, keeps
 * the screen it brought up and finishes it so main is in front again. row() scrolls the me list so
 * that a position is laid out before its view is fetched.
 */
package com.galbetia.app;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.galbetia.app.view.activites.base.WebActivity;
import com.galbetia.app.view.activites.collection.CollectionActivity;
import com.galbetia.app.view.activites.history.BrowserHistoryActivity;
import com.galbetia.app.view.activites.order.OrderActivity;
import com.galbetia.app.view.fragments.me.MeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.sharesdk.onekeyshare.OnekeyShare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeTest {
    /**
     * Both fields are set by the test before open and row read them.
     */
    private Activity main;
    private View me;

    @Before
    public void server() throws Exception {
        AppHost.startServer();
    }

    /** Taps the view and returns the screen it opens, closing it again. */
    private Activity open(View view) throws Exception {
        view.performClick();
        Activity screen = AppHost.settle(main, 1000);
        // Finishing the screen before returning keeps main in front, so the next tap's settle
        // reports the newly opened screen.
        screen.finish();
        AppHost.settle(main, 100);
        return screen;
    }

    private View row(int position) throws Exception {
        RecyclerView rows = (RecyclerView) me.findViewById(R.id.recyclerview);
        rows.scrollToPosition(position);
        AppHost.settle(main, 100);
        // Scrolling first matters because findViewHolderForAdapterPosition returns null for a row
        // that is not laid out.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void loggedInMeTabShowsTheUserAndOpensItsShortcutsAndRows() throws Exception {
        main = Steps.loggedIn();
        Steps.tab(main, 3);
        // The me page's view is found by fragment type among all fragments the activity holds.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                me = f.getView();
            }
        }
        ImageView avatar = (ImageView) me.findViewById(R.id.img_avaterImage);
        // The name and the avatar picture from the stand-in (the layout's logo comes from a resource).
        AppHost.waitFor(main, () -> AppHost.visibleTexts(me).contains("葡萄爱好者")
                && shadowOf(avatar.getDrawable()).getCreatedFromResId() == -1);

        // The first visible text of each orders screen is its title, which tells the unpaid tab
        // from the subscriptions screen.
        Activity orders = open(me.findViewById(R.id.waitPayBtn));
        assertTrue(orders instanceof OrderActivity);
        assertEquals("待付款", AppHost.visibleTexts(orders).get(0));
        orders = open(row(1).findViewById(R.id.card_report));
        assertEquals("我的订阅", AppHost.visibleTexts(orders).get(0));
        assertTrue(open(row(2)) instanceof CollectionActivity);
        assertTrue(open(row(3)) instanceof BrowserHistoryActivity);
        assertEquals("http://wap.shop.example/gift/activate", open(row(4)).getIntent().getStringExtra("url"));
        // Row 5 shares instead of opening a screen, so the last shown share dialog is read from
        // OnekeyShare.lastShown.
        row(5).performClick();
        assertEquals("一起来尚葡喝好酒", OnekeyShare.lastShown.getTitle());
        // The link carries the user's own promotion code, the channel the login keeps.
        assertEquals("http://wap.shop.example/app/distribution?channel=SP8K2Q", OnekeyShare.lastShown.getUrl());
        // Row 6 opens feedback, which is observed as FeedbackAPI.openCount rising by one.
        int feedback = FeedbackAPI.openCount;
        row(6).performClick();
        assertEquals(feedback + 1, FeedbackAPI.openCount);
        Activity about = open(row(7));
        assertTrue(about instanceof WebActivity);
        assertTrue(about.getIntent().getStringExtra("url").contains("AboutUs"));
    }
}
