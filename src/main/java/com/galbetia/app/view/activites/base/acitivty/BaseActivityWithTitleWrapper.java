/*
 * Base for activities that have a title bar. It maps presenter errors and loading states onto
 * dialogs and messages from the parent library, and it reports the lifecycle and touches to
 * Bugtags and Umeng analytics. onCreate sets up the window and creates dialogHelper before the
 * parent class runs. Errors arrive through handle(CommonException), and loading arrives through
 * handle(State), onLoading or ondissmissLoading. onResume and onPause make paired analytics calls.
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
import me.privifen.devlibraries.view.activity.BaseActivityWithTitleLib;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivityWithTitleWrapper extends BaseActivityWithTitleLib implements  onHandlerError,BaseView {
    /**
     * Created in onCreate before super.onCreate, so it is non-null for the rest of the lifecycle,
     * including the parent's onCreate.
     */
    protected DialogHelper dialogHelper;

    protected ApplicationComponent getApplicationComponent() {
        // Subclasses pass this to their Dagger component builders, as CollectionActivity does; the
        // cast assumes the application class is AndroidApplication.
        return ((AndroidApplication) getApplication()).getApplicationComponent();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features can only be requested before content is set, so this runs before
        // super.onCreate.
        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        dialogHelper=new DialogHelper(this);
        super.onCreate(savedInstanceState);
    }
    /**
     * A fresh ActivityModule bound to this activity is returned on every call.
     */
    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }
    @Override
    public void handle(CommonException excepiton) {
       // 1001 shows the network-problem tip, and its button closes the activity. 101 closes this
       // screen, broadcasts a logged-out LoginStateChangeEvent, shows a toast and starts
       // LoginActivity. Other codes show the exception's message with no click action.
       switch (excepiton.getCode()){
           case 1001:{
               showMessage(getString(R.string.Tips_network_problem), new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                       finish();
                   }
               });
               break;
           }
           case 101:{
               // finish() only schedules the close, so the event, toast and login launch still
               // happen.
               finish();
               EventBus.getDefault().post(new LoginStateChangeEvent(false));
               Toast.makeText(BaseActivityWithTitleWrapper.this, getString(R.string.Tips_please_logined_o),
                       Toast.LENGTH_LONG).show();
               LoginActivity.actionStart(BaseActivityWithTitleWrapper.this);
               break;
           }
           default:{
               showMessage(excepiton.getMessage(),null);
           }

       }
    }

    @Override
    public void handle(State state) {
         // Only loading start and end states have an effect.
         if(state instanceof LoadingStartState){
             showDialog();
         }else if (state instanceof LoadingEndState){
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
        // Paired with onPause so both libraries see each period this screen is in front.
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
        // Forwards every touch to Bugtags before normal dispatch, whose result is returned
        // unchanged.
        Bugtags.onDispatchTouchEvent(this, event);
        return super.dispatchTouchEvent(event);
    }
}
