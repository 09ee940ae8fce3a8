/*
 * Builds the Dagger application component from a module wrapping this application, then starts the
 * image loader, sharing, bug-reporting, feedback and map helpers in that order. Activities reach
 * the graph through getApplicationComponent. That method returns the single component built in
 * onCreate, so it is null if read before onCreate has run. A static helper reads the installed
 * version name from the package manager.
 */
package com.galbetia.app.view;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.bugtags.library.Bugtags;
import com.galbetia.app.view.di.AMapUtil;
import com.galbetia.app.view.di.components.ApplicationComponent;
import com.galbetia.app.view.di.components.DaggerApplicationComponent;
import com.galbetia.app.view.di.modules.ApplicationModule;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import cn.sharesdk.framework.ShareSDK;

/**
 * Builds the application graph once and sets up the SDKs every screen relies on.
 */
public class AndroidApplication extends Application {

    private ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        initializeInjector();
        // Universal Image Loader must be initialised before any displayImage call, such as the
        // avatar shown on the account screen.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        ShareSDK.initSDK(this);
        Bugtags.start("", this, Bugtags.BTGInvocationEventNone);
        FeedbackAPI.init(this, "");
        AMapUtil.init(this);
    }

    private void initializeInjector() {
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    /**
     * 获取版本名，取不到时返回空串
     */
    public static String getAppVersionName(Context context) {
        try {
            // Flag 0 requests only the base PackageInfo. Its versionName can itself be null when
            // the manifest declares none.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
