/*
 * Settings screen that shows the app version and the cache size reported by DataCleanManager, and
 * empties the cache when its row is tapped. Views are bound in bindView and filled in
 * initOnCreate. clearCache removes the cache through DataCleanManager, then calls getCacheSize
 * again so the label shows the new size.
 */
package com.galbetia.app.view.activites.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galbetia.app.R;
import com.galbetia.app.view.AndroidApplication;
import com.galbetia.app.view.activites.base.acitivty.BaseActivityWithTitleWrapper;

import me.privifen.data.utils.DataCleanManager;

/**
 * 系统设置
 */

public class SystemSettingActivity extends BaseActivityWithTitleWrapper {
  @BindView(R.id.clearCacheLayout) LinearLayout clearCacheLayout;
  @BindView(R.id.versionCodeText) TextView versionCodeText;
  @BindView(R.id.cacheText) TextView cacheText;
  private Unbinder unbinder;


  @Override protected void initToolBar(ActionBar actionBar) {

  }

  /**
   * Reads bound views, so bindView must have run before this.
   */
  @Override protected void initOnCreate(Bundle savedInstanceState) {
    versionCodeText.setText(AndroidApplication.getAppVersionName(this));
    //获取缓存
    getCacheSize();
  }

  @Override protected void bindView(View rootView) {
    unbinder = ButterKnife.bind(this,rootView);

  }

  @Override protected int initResId() {
    return R.layout.layout_activity_system_setting;
  }

  @Override protected void unBindView() {
    if(unbinder!=null) unbinder.unbind();

  }

  @OnClick(R.id.clearCacheLayout)
  public void onClick(View view) {
    // Only the clear-cache row is bound to this handler; any other id falls through the switch.
    switch (view.getId()) {
      case R.id.clearCacheLayout:
        clearCache();
        break;
    }
  }

  /**
   * If measuring throws, the stack trace is printed and the label still gets set, to the initial
   * empty string, so it never keeps an older size.
   */
  public void getCacheSize() {
    String cacheSize = "";
    try {
      cacheSize = DataCleanManager.getTotalCacheSize(this);
    } catch (Exception e) {
      e.printStackTrace();
    }
    cacheText.setText(cacheSize);
  }

  public void clearCache() {
    DataCleanManager.clearAllCache(this);
    getCacheSize();
  }

  public static void actionStart(Context context){
    Intent intent = new Intent(context,SystemSettingActivity.class);
    context.startActivity(intent);
  }
}
