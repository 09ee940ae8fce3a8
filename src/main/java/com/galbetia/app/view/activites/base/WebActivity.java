/*
 * Shows a web page in a WebView with pull-to-refresh, a title bar and a JavaScript bridge.
 * initOnCreate reads the "url" extra set by actionStart, registers this activity as the bridge,
 * installs the clients and loads the page; onPageFinished stops the spinner and loading dialog and
 * records the page's URL, which pull-to-refresh then reloads. Page scripts call the
 * @JavascriptInterface methods to close the screen, show alerts, start PrePayActivity orders or
 * supply share data, which enables the share button. Back navigation walks the WebView history
 * before finishing.
 */
package com.galbetia.app.view.activites.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.galbetia.app.R;
import com.galbetia.app.view.activites.base.acitivty.BaseActivityWithTitleWrapper;
import com.galbetia.app.view.activites.order.PrePayActivity;

public class WebActivity extends BaseActivityWithTitleWrapper {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.img_close)
    ImageView imgClose;
    private Unbinder unbinder;
    /**
     * URL reloaded by pull-to-refresh; it starts as the launch extra and is replaced by the URL of
     * each finished page.
     */
    private String url;

    private String title;//分享网页的标题
    private String summary;//分享网页的内容
    private String iconUrl;//分享网页的图标
    private String shareUrl;//分享的网页URL

    @BindView(R.id.img_share)
    ImageView img_share;

    public static void actionStart(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int initResId() {
        return R.layout.activity_web_with_operation;
    }

    @Override
    protected void bindView(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    protected void initToolBar(ActionBar toolbar) {
        toolbar.hide();
    }

    @Override
    protected void unBindView() {
        unbinder.unbind();
    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
        url = getIntent().getStringExtra("url");
        webview.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach this activity's @JavascriptInterface methods through a global object
        // named SWJSBright, and those calls arrive off the UI thread.
        webview.addJavascriptInterface(this, "SWJSBright");
        // The spinner shows from the start and is stopped in onPageFinished.
        refresh_layout.setRefreshing(true);
        refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads url as last updated by onPageFinished, so refresh repeats the current
                // page rather than the first one.
                webview.loadUrl(url);
            }
        });
        dialogHelper.show();
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // The binder nulls refresh_layout when it unbinds, so a page callback arriving
                // after that must not touch it.
                if (refresh_layout != null) {
                    refresh_layout.setRefreshing(false);
                }
                hasShareContent();
                WebActivity.this.url = url;
                dialogHelper.dismiss();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A page of another host than the one this screen opened goes to the browser, out of
                // reach of the bridge.
                if (url.startsWith("tel:") || !Uri.parse(getIntent().getStringExtra("url")).getHost().equalsIgnoreCase(Uri.parse(url).getHost())) {
                    // Example: launched on host A, a link to host B or a tel: URI opens through
                    // ACTION_VIEW, while a link on host A, compared case-insensitively, stays
                    // here.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);

                } else {
                    Log.d("test", "url:" + url);
                    view.loadUrl(url);
                    // The spinner restarts for in-place navigation, and onPageFinished stops it
                    // again.
                    if (refresh_layout != null) {
                        refresh_layout.setRefreshing(true);
                    }
                }
                // Returning true in both branches means the WebView never loads on its own;
                // same-host pages load only through the explicit loadUrl above.
                return true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String titles) {
                super.onReceivedTitle(view, titles);
                // The page's title replaces the header text each time one is received.
                textTitle.setText(titles);
            }
        });
        webview.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key while the WebView has history; with none, the key falls through to
        // the base class.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }

    //webview中调用的方法
    @JavascriptInterface
    public void placeOrderWithOrderIdMonth(String product_id, String month) {
        // Starts the order screen with both values exactly as the page sent them, unparsed.
        PrePayActivity.actionStart(this, product_id, month);
    }

    //webview中调用的方法
    @JavascriptInterface
    public void back() {
        finish();
    }

    //webview中调用的方法; the page calls it on the bridge's thread, so the dialog is shown on the main one
    @JavascriptInterface
    public void backWithTitle(String alert) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(alert);
        builder.setPositiveButton(getString(R.string.Btn_action_comfirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Confirming closes the screen, so this alert lets the page leave with a message.
                finish();
            }
        });
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                builder.create().show();
            }
        });
    }

    //webview中调用的方法
    @JavascriptInterface
    public void alertWithTitle(final String alert) {
        // Posted to the UI thread so the message is shown from there, like the dialog above.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMessage(alert);
            }
        });
    }

    //webview中调用的方法
    @JavascriptInterface
    public void makeSingleOrder(String product_id, String num, String is_flash_sale) {
        //这里面参数需要注意
        if (is_flash_sale.equals("0")) {
            //不是进口抢购
            PrePayActivity.actionStart(WebActivity.this, Integer.valueOf(product_id), Integer.valueOf(num), false);
        } else {
            //是进口抢购
            PrePayActivity.actionStart(WebActivity.this, Integer.valueOf(product_id), Integer.valueOf(num), true);
        }
    }

    //webview中调用的方法
    @JavascriptInterface
    public void shareWithTitleInfoImageUrl(final String title, final String summary, final String iconUrl, final String shareUrl) {
        // Posted through img_share so the visibility change runs on the UI thread. All four values
        // must be non-empty to show the button and store them; otherwise the button is hidden but
        // earlier stored values remain, so hasShareContent can still be true.
        img_share.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(summary) && !TextUtils.isEmpty(iconUrl) && !TextUtils.isEmpty(shareUrl)) {
                    img_share.setVisibility(View.VISIBLE);
                    img_share.invalidate();
                    WebActivity.this.title = title;
                    WebActivity.this.summary = summary;
                    WebActivity.this.iconUrl = iconUrl;
                    WebActivity.this.shareUrl = shareUrl;
                } else {
                    img_share.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * True only when all four stored share fields are non-empty; this alone decides whether
     * shareThisPage does anything.
     */
    public boolean hasShareContent() {
        return !(TextUtils.isEmpty(title) || TextUtils.isEmpty(summary) || TextUtils.isEmpty(iconUrl) || TextUtils.isEmpty(shareUrl));
    }

    @OnClick({R.id.img_back, R.id.img_close})
    public void onClick(View view) {
        // Back steps through WebView history and finishes only when there is none; close always
        // finishes.
        switch (view.getId()) {
            case R.id.img_back:
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.img_close:
                finish();
                break;
        }
    }

    @OnClick(R.id.img_share)
    public void shareThisPage() {
        // Does nothing until a page has supplied a complete share set through
        // shareWithTitleInfoImageUrl.
        if (hasShareContent()) {
            // The SDK is initialized on every tap, before the share panel is built.
            ShareSDK.initSDK(this);
            OnekeyShare oks = new OnekeyShare();
            //关闭sso授权
            oks.disableSSOWhenAuthorize();

            //标题的名字
            oks.setTitle(title);
            // titleUrl是标题的网络链接，微信、QQ和QQ空间等使用
            oks.setTitleUrl(shareUrl);
            // text是分享文本，所有平台都需要这个字段
            oks.setText(title);

            oks.setImageUrl(iconUrl);//icon的网络地址，微信、QQ、qq空间和Linked-in支持此字段
            // url仅在微信（包括好友和朋友圈）中使用
            oks.setUrl(shareUrl);
            // comment是对分享内容的评论，仅在人人网和QQ空间使用
            oks.setComment(title);
            // site是分享此内容的网站名称，仅在QQ空间使用
            oks.setSite(getString(R.string.app_name));
            // siteUrl是分享此内容的网站地址，仅在QQ空间使用
            oks.setSiteUrl(shareUrl);
            // 启动分享GUI
            oks.show(WebActivity.this);

        }


    }

}
