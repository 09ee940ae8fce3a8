/*
 * Share screen that loads a distribution page in a WebView for the channel code passed in the
 * Intent and offers four share buttons. Each button looks up a ShareSDK Platform by name and hands
 * it to share. share fills ShareParams from the static MeFragment.SHARERESPONSE and
 * MeFragment.CHANNEL and registers this activity as the platform listener. The listener callbacks
 * only log the outcome under the tag shareState.
 */
package com.galbetia.app.view.activites.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.galbetia.app.R;
import com.galbetia.app.view.activites.base.acitivty.BaseActivityWithTitleWrapper;
import com.galbetia.app.view.fragments.me.MeFragment;

import java.util.HashMap;

public class ShareActivity extends BaseActivityWithTitleWrapper implements PlatformActionListener {
  @BindView(R.id.webView) WebView webView;
  @BindView(R.id.firstCard) CardView firstCard;
  @BindView(R.id.wxShareBtn) ImageView wxShareBtn;
  @BindView(R.id.qqShareBtn) ImageView qqShareBtn;
  @BindView(R.id.pyqShareBtn) ImageView pyqShareBtn;
  @BindView(R.id.qzShareBtn) ImageView qzShareBtn;
  private Unbinder unbinder;
  /**
   * Channel code read from the shareCode extra in initOnCreate; it is used only in the WebView
   * address and not in share.
   */
  private String shareCode;

  @Override protected int initResId() {
    return R.layout.activity_distribution;
  }

  @Override protected void initToolBar(ActionBar toolbar) {

  }

  @Override protected void initOnCreate(Bundle savedInstanceState) {
    shareCode = getIntent().getStringExtra("shareCode");
    // Returning false lets the WebView itself load any link the page follows, instead of passing
    // it to another app.
    webView.setWebViewClient(new WebViewClient() {
      @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
      }
    });
    webView.getSettings().setJavaScriptEnabled(true);
    // shareCode is appended as it is, without URL encoding; if the extra is absent, string
    // concatenation puts the literal text null into the query.
    webView.loadUrl("http://wap.shop.example/app/distribution?channel=" + shareCode);
  }

  /**
   * Builds the share parameters for the given platform and starts the share.
   * MeFragment.SHARERESPONSE and its data must already be loaded, since every value is read
   * through its getData().
   */
  public void share(Platform platform) {
    Platform.ShareParams sp = new Platform.ShareParams();
    sp.setShareType(4);
    sp.setTitle(MeFragment.SHARERESPONSE.getData().getTitle());
    // The channel is appended directly to the link with no separator: link "L" and channel "c1"
    // give "Lc1". The same joined value is also used for the URL and the site URL below.
    sp.setTitleUrl(MeFragment.SHARERESPONSE.getData().getLink() + MeFragment.CHANNEL);
    sp.setText(MeFragment.SHARERESPONSE.getData().getDescription());
    sp.setImageUrl(MeFragment.SHARERESPONSE.getData().getLogo());
    sp.setUrl(MeFragment.SHARERESPONSE.getData().getLink() + MeFragment.CHANNEL);
    sp.setSite(getString(R.string.app_name));
    sp.setSiteUrl(MeFragment.SHARERESPONSE.getData().getLink() + MeFragment.CHANNEL);
    platform.setPlatformActionListener(this); // 设置分享事件回调
    // 执行图文分享
    platform.share(sp);
  }

  @Override protected void bindView(View view) {
    unbinder = ButterKnife.bind(this, view);
  }

  @Override protected void unBindView() {
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  public static void actionStart(Context context, String shareCode) {
    Intent intent = new Intent(context, ShareActivity.class);
    intent.putExtra("shareCode", shareCode);
    context.startActivity(intent);
  }

  /**
   * None of the three callbacks changes the screen; each only writes one log line.
   */
  @Override public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
    Log.d("shareState", "success");
  }

  @Override public void onError(Platform platform, int i, Throwable throwable) {
    Log.d("shareState", "fail");
  }

  @Override public void onCancel(Platform platform, int i) {
    Log.d("shareState", "cancel");
  }

  @OnClick({ R.id.wxShareBtn, R.id.qqShareBtn, R.id.pyqShareBtn, R.id.qzShareBtn })
  public void onClick(View view) {
    // An id that is not one of the four does nothing. Each case gets its platform from ShareSDK by
    // the NAME constant of that platform's class.
    switch (view.getId()) {
      case R.id.wxShareBtn:
        share(ShareSDK.getPlatform(this, Wechat.NAME));
        break;
      case R.id.qqShareBtn:
        share(ShareSDK.getPlatform(this, QQ.NAME));
        break;
      case R.id.pyqShareBtn:
        share(ShareSDK.getPlatform(this, WechatMoments.NAME));
        break;
      case R.id.qzShareBtn:
        share(ShareSDK.getPlatform(this, QZone.NAME));
        break;
    }
  }
}
