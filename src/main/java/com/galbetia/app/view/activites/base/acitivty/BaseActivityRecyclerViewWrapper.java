/*
 * Shared base for title-bar activities with a RecyclerView. It turns presenter errors and loading
 * states into the parent library's dialogs and messages, and it reports the lifecycle and touches
 * to Bugtags and Umeng analytics. onCreate creates a DialogHelper and prepares the window before
 * the parent class runs. After that, presenters call handle(CommonException), handle(State),
 * onLoading or ondissmissLoading, and each of these ends in showMessage, showDialog or
 * dismissDialog. onResume and onPause send matching calls to both analytics libraries.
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
import com.galbetia.app.view.DialogHelper;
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
import me.privifen.devlibraries.view.activity.BaseActivityWithTitleRecycleViewLib;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivityRecyclerViewWrapper extends BaseActivityWithTitleRecycleViewLib implements onHandlerError, BaseView {
    /**
     * Null until onCreate runs; it is built first there, so it already exists while super.onCreate
     * executes.
     */
    public DialogHelper mDialogHelper;

    protected ApplicationComponent getApplicationComponent() {
        // Casts the Application to AndroidApplication, so this works only when that class is the
        // app's application class.
        return ((AndroidApplication) getApplication()).getApplicationComponent();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mDialogHelper = new DialogHelper(this);
        // requestFeature has to happen before any content view is set, which is why it precedes
        // super.onCreate.
        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns a new ActivityModule for this activity on each call.
     */
    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    @Override
    public void handle(CommonException excepiton) {
        // 1001 shows the network-problem tip, and its button closes the activity. 101 closes this
        // screen, posts LoginStateChangeEvent(false), shows a toast and opens LoginActivity. Every
        // other code shows the exception message in a dialog without a click handler.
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
                // finish() only schedules the close, so the remaining steps of this case still
                // execute.
                finish();
                EventBus.getDefault().post(new LoginStateChangeEvent(false));
                Toast.makeText(BaseActivityRecyclerViewWrapper.this, getString(R.string.Tips_please_logined_o),
                        Toast.LENGTH_LONG).show();
                LoginActivity.actionStart(BaseActivityRecyclerViewWrapper.this);
                break;
            }
            default: {
                showMessage(excepiton.getMessage(), null);
            }

        }
    }

    @Override
    public void handle(State state) {
        // States other than loading start and end are ignored.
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
        // Matched by the calls in onPause, so both libraries track when this screen is visible.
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
        // Bugtags records the event first; dispatch and its return value are otherwise unchanged.
        Bugtags.onDispatchTouchEvent(this, event);
        return super.dispatchTouchEvent(event);
    }
}
