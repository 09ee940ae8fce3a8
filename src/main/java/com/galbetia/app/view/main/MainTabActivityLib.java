package com.galbetia.app.view.main;

import android.view.MotionEvent;

import com.bugtags.library.Bugtags;
import com.umeng.analytics.MobclickAgent;

import me.privifen.devlibraries.view.activity.BaseActivityWithTitleLib;

/**
 * Base of the tabbed main screen: the titled activity with the same analytics and crash-report
 * hooks as the other screen bases.
 */
public abstract class MainTabActivityLib extends BaseActivityWithTitleLib {

    @Override
    protected void onResume() {
        super.onResume();
        Bugtags.onResume(this);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Bugtags.onPause(this);
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Bugtags.onDispatchTouchEvent(this, event);
        return super.dispatchTouchEvent(event);
    }
}
