/*
 * Tests the web screens' JavaScript bridge methods by calling them directly, then inspecting the
 * screen they start, the dialog they show or the WebView's last load. Steps gives a logged-in main
 * screen, and openIcon taps the first function icon on the index page to reach a WebActivity. A
 * page load is faked by calling the WebView client's onPageStarted, which tells the subscription
 * screen which address it is showing. Calls that show dialogs go through fromPage so they run off
 * the main thread.
 */
package com.galbetia.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.galbetia.app.view.activites.base.WebActivity;
import com.galbetia.app.view.activites.commodity.SubscriptionActivity;
import com.galbetia.app.view.activites.order.PrePayActivity;

import com.galbetia.app.view.fragments.index.IndexFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Executors;

import cn.sharesdk.onekeyshare.OnekeyShare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pages' JS bridge, called as the page calls it; Robolectric's WebView loads no page, so the page start is told by hand. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class WebBridgeTest {

    /**
     * Runs before each test, so every test starts with the server up.
     */
    @Before
    public void server() throws Exception {
        AppHost.startServer();
    }

    @Test
    public void subscriptionPageOrdersAPackageOnlyFromItsOwnHost() throws Exception {
        Activity main = Steps.loggedIn();
        Steps.page(main, IndexFragment.class).findViewById(R.id.view_subscription).performClick();
        // settle runs pending work for 100 ms and returns the activity now in front, here the
        // screen the tap opened.
        SubscriptionActivity page = (SubscriptionActivity) AppHost.settle(main, 100);
        WebView web = (WebView) page.findViewById(R.id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        // The first load must be the shop's package page, and its URL is the own-host address the
        // later steps reuse.
        assertEquals("https://www.shop.example/app/package", url);

        // a page of another host may not order
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://other.example/app/package", null);
        page.placeOrderWithOrderIdMonth("2", "6");
        // The call was refused, because settle still returns the same screen and no checkout
        // opened.
        assertSame(page, AppHost.settle(page, 100));

        // Restarting on the own host with a query added lets the same call through to
        // PrePayActivity, with id and month passed on as strings.
        shadowOf(web).getWebViewClient().onPageStarted(web, url + "?subscribe_id=2", null);
        page.placeOrderWithOrderIdMonth("2", "6");
        Activity checkout = AppHost.settle(page, 100);
        assertTrue(checkout instanceof PrePayActivity);
        assertEquals("2", checkout.getIntent().getStringExtra("id"));
        assertEquals("6", checkout.getIntent().getStringExtra("month"));
    }

    @Test
    public void webPageBridgeOrdersAlertsSharesAndGoesBack() throws Exception {
        Activity main = Steps.loggedIn();
        WebActivity page = openIcon(main);

        page.makeSingleOrder("3", "2", "1");
        Activity checkout = AppHost.settle(page, 100);
        assertTrue(checkout instanceof PrePayActivity);
        assertEquals(3, checkout.getIntent().getIntExtra("productId", 0));
        assertEquals(2, checkout.getIntent().getIntExtra("number", 0));
        // The bridge takes strings, but the checkout gets ints and a flag: "3", "2", "1" arrive as
        // productId 3, number 2 and isFlashSale true.
        assertTrue(checkout.getIntent().getBooleanExtra("isFlashSale", false));
        page.placeOrderWithOrderIdMonth("1", "3");
        checkout = AppHost.settle(page, 100);
        assertEquals("1", checkout.getIntent().getStringExtra("id"));
        assertEquals("3", checkout.getIntent().getStringExtra("month"));

        // a link to the page's own host opens in the page; one to another host goes to the browser
        WebView web = (WebView) page.findViewById(R.id.webview);
        // A fragment added to the page's own URL keeps the same host, so the client loads it
        // inside the WebView.
        String own = page.getIntent().getStringExtra("url") + "#more";
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, own);
        assertEquals(own, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://other.example/pay");
        assertEquals(own, shadowOf(web).getLastLoadedUrl());
        // A foreign host leaves the last load unchanged and starts a VIEW intent for that address
        // instead.
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://other.example/pay", browser.getDataString());

        fromPage(() -> page.alertWithTitle("库存不足"));
        // The alert is raised from a background thread, and settling lets its dialog appear on the
        // main thread.
        AppHost.settle(page, 100);
        assertEquals("库存不足", message(ShadowDialog.getLatestDialog()));
        ShadowDialog.getLatestDialog().dismiss();

        // a share without a picture hides the share button; a whole one shares what it carries
        View share = page.findViewById(R.id.img_share);
        page.shareWithTitleInfoImageUrl("品酒课堂", "每周一课", "", "http://wap.shop.example/school");
        AppHost.settle(page, 100);
        assertFalse(share.isShown());
        page.shareWithTitleInfoImageUrl("品酒课堂", "每周一课", "http://wap.shop.example/logo.png", "http://wap.shop.example/school");
        AppHost.settle(page, 100);
        assertTrue(share.isShown());
        // The click hands the title, link and image to OnekeyShare, whose lastShown keeps them for
        // the checks below.
        share.performClick();
        assertEquals("品酒课堂", OnekeyShare.lastShown.getTitle());
        assertEquals("http://wap.shop.example/school", OnekeyShare.lastShown.getUrl());
        assertEquals("http://wap.shop.example/logo.png", OnekeyShare.lastShown.getImageUrl());

        fromPage(() -> page.backWithTitle("订单已提交"));
        AppHost.settle(page, 100);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("订单已提交", message(dialog));
        // The message is shown first, and the screen stays open until its positive button is
        // clicked.
        assertFalse(page.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(page, 100);
        assertTrue(page.isFinishing());

        WebActivity other = openIcon(main);
        // back() finishes the screen straight away, with no settling needed.
        other.back();
        assertTrue(other.isFinishing());
    }

    static WebActivity openIcon(Activity main) throws Exception {
        RecyclerView functions = (RecyclerView) Steps.page(main, IndexFragment.class).findViewById(R.id.recycler_function);
        // The icons arrive after the page opens, so this waits for all four before tapping the
        // first one's container, which must open a WebActivity.
        AppHost.waitFor(main, () -> functions.getChildCount() == 4);
        functions.getChildAt(0).findViewById(R.id.view_container).performClick();
        return (WebActivity) AppHost.settle(main, 100);
    }

    /** A bridge call as the page makes it: on the WebView's bridge thread, not the main one. */
    static void fromPage(Runnable call) throws Exception {
        // A new single-thread executor runs the call, and get() blocks until it ends, rethrowing
        // any failure wrapped in an ExecutionException.
        Executors.newSingleThreadExecutor().submit(call).get();
    }

    static String message(Dialog dialog) {
        // The text is read from the view with id android.R.id.message, where the AlertDialog lays
        // out its message.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
