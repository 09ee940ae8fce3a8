/*
 * Shared base for list-style activities that routes presenter errors and loading states to the
 * parent library's dialogs, and hooks Bugtags and Umeng analytics into the lifecycle. Presenters
 * report through handle(CommonException) and handle(State), or through onLoading and
 * ondissmissLoading, and each path ends in showDialog, dismissDialog or showMessage inherited from
 * the parent class. onCreate prepares the window before the parent runs. onResume and onPause
 * report to both analytics libraries in matching pairs, and every touch is passed to Bugtags
 * before normal dispatch.
 */
package com.galbetia.app.view.activites.base.acitivty;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.bugtags.library.Bugtags;
import com.galbetia.app.R;
import com.galbetia.app.view.AndroidApplication;
import com.galbetia.app.view.activites.account.login.LoginActivity;
import com.galbetia.app.view.activites.mvpbase.BaseView;
import com.galbetia.app.view.di.components.ApplicationComponent;
import com.galbetia.app.view.di.modules.ActivityModule;
import com.galbetia.app.view.event.LoginStateChangeEvent;
import com.galbetia.app.view.main.onHandlerError;
import com.umeng.analytics.MobclickAgent;

import me.privifen.data.exception.CommonException;
import me.privifen.data.exception.state.LoadingEndState;
import me.privifen.data.exception.state.LoadingStartState;
import me.privifen.data.exception.state.State;
import me.privifen.devlibraries.view.activity.BaseActivityWithListRecycleViewListLib;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivityRecyclerViewListWrapper<T> extends BaseActivityWithListRecycleViewListLib<T> implements onHandlerError, BaseView {

    /**
     * Casts the Application to AndroidApplication, so this works only when that class is the app's
     * application class.
     */
    protected ApplicationComponent getApplicationComponent() {
        return ((AndroidApplication) getApplication()).getApplicationComponent();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestFeature must be called before any content view is set, so both window changes
        // come ahead of super.onCreate; the soft keyboard also starts hidden.
        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds a new ActivityModule bound to this activity on every call; nothing is cached.
     */
    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    @Override
    public void handle(CommonException excepiton) {
        // Code 1001 shows the network-problem tip and closes the activity once its button is
        // clicked. Code 101 closes this screen, posts a logged-out LoginStateChangeEvent and opens
        // LoginActivity. Any other code shows the exception's own message with no click action.
        switch (excepiton.getCode()) {
            case 1001: {
                showMessage(getString(R.string.Tips_network_problem), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                break;
            }
            case 101: {
                finish();
                // finish() only schedules the close, so the event post, toast and login launch
                // below still run.
                EventBus.getDefault().post(new LoginStateChangeEvent(false));
                Toast.makeText(BaseActivityRecyclerViewListWrapper.this, getString(R.string.Tips_please_logined_o),
                        Toast.LENGTH_LONG).show();
                LoginActivity.actionStart(BaseActivityRecyclerViewListWrapper.this);
                break;
            }
            default: {
                showMessage(excepiton.getMessage(), null);
            }

        }
    }

    @Override
    public void handle(State state) {
        // Any other State subclass is ignored.
        if (state instanceof LoadingStartState) {
            showDialog();
        } else if (state instanceof LoadingEndState) {
            dismissDialog();
        }
    }

    @Override
    public void ondissmissLoading() {
        dismissDialog();
    }

    @Override
    public void onLoading() {
        showDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the calls in onPause, so each library knows when this screen is in front.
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
        // Bugtags sees every touch first; the return value comes unchanged from normal dispatch.
        Bugtags.onDispatchTouchEvent(this, event);
        return super.dispatchTouchEvent(event);
    }
}
