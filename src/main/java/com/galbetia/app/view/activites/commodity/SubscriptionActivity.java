/*
 * Shows a fixed package page in a WebView and lets that page start payment through PrePayActivity.
 * initOnCreate keeps link loads inside the WebView, records each page URL as it starts loading,
 * enables JavaScript and exposes this activity to page scripts as SWJSBright. When a script calls
 * placeOrderWithOrderIdMonth, the call goes ahead only if the page that started most recently has
 * the same scheme and host as the package page.
 */
package com.galbetia.app.view.activites.commodity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galbetia.app.R;
import com.galbetia.app.view.activites.base.acitivty.BaseActivityWithTitleWrapper;
import com.galbetia.app.view.activites.order.PrePayActivity;

public class SubscriptionActivity extends BaseActivityWithTitleWrapper {
    @BindView(R.id.webview)
    WebView webview;
    private Unbinder unbinder;
    private static final String PACKAGE_URL = "https://www.shop.example/app/package";
    /**
     * Written in onPageStarted and read by the script callback, which WebView runs on a different
     * thread, hence volatile.
     */
    private volatile String currentUrl;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, SubscriptionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initToolBar(ActionBar toolbar) {

    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every followed link inside this
                // WebView, so onPageStarted sees each one.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                currentUrl = url;
                super.onPageStarted(view, url, favicon);
            }
        });
        webview.getSettings().setJavaScriptEnabled(true);
        webview.addJavascriptInterface(this,"SWJSBright");
        webview.loadUrl(PACKAGE_URL);
    }

    /**
     * Compares only scheme and host, ignoring case; the path is not checked. A null URL, or one
     * with no scheme or host, gives false.
     */
    private boolean isPackageHost(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri home = Uri.parse(PACKAGE_URL);
        return home.getScheme().equalsIgnoreCase(page.getScheme())
                && home.getHost().equalsIgnoreCase(page.getHost());
    }


    @Override
    protected void bindView(View view) {
        unbinder = ButterKnife.bind(this,view);
    }



    @Override
    protected int initResId() {
        return R.layout.layout_subscription;
    }

    @Override
    protected void unBindView() {
        if(unbinder!=null){
            unbinder.unbind();
        }
    }

    @JavascriptInterface
    public void placeOrderWithOrderIdMonth(String orderId, String months){
        // Before any page has started, currentUrl is null and the call is dropped.
        if (!isPackageHost(currentUrl)) {
            return;
        }
        // orderId and months are passed on exactly as the page script gave them.
        PrePayActivity.actionStart(this,orderId,months);
    }

}
