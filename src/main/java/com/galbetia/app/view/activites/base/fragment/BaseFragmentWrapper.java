/*
 * Fragments built on this base join the default EventBus in onCreate and receive LoginStateEvent
 * on the main thread. Its two codes are routed to the two abstract hooks that subclasses
 * implement. State errors are ignored, while a CommonException with code 101 becomes a
 * LoginStateChangeEvent broadcast.
 */
package com.galbetia.app.view.activites.base.fragment;

import android.os.Bundle;

import com.galbetia.app.view.event.LoginStateChangeEvent;
import com.galbetia.app.view.main.onHandlerError;

import me.privifen.data.event.LoginStateEvent;
import me.privifen.data.exception.CommonException;
import me.privifen.data.exception.state.State;
import me.privifen.devlibraries.view.fragment.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment base that registers on the event bus and turns the data layer's login-state events
 * (101 logined, 102 not logined) into the two refresh callbacks. The subclass unregisters in
 * onDestroy.
 */
public abstract class BaseFragmentWrapper extends BaseFragment implements onHandlerError {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws when the same object registers twice, so a subclass must not register
        // again.
        EventBus.getDefault().register(this);
    }

    /**
     * MAIN delivery puts the hooks on the UI thread even when the event is posted from a
     * background thread, so they can touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateEvent(LoginStateEvent event) {
        // Codes other than the two handled cases match no branch and are dropped.
        switch (event.getCode()) {
            case LoginStateEvent.CODE_LOGINED:
                onLoginedStateRefresh();
                break;
            case LoginStateEvent.CODE_NOT_LOGINED:
                onNotLoginedStateRefresh();
                break;
        }
    }

    protected abstract void onLoginedStateRefresh();

    protected abstract void onNotLoginedStateRefresh();

    @Override
    public void handle(State state) {

    }

    @Override
    public void handle(CommonException excepiton) {
        // Only code 101 triggers an action; every other code reaches default and does nothing.
        switch (excepiton.getCode()) {
            case 101: {
                // This class does not subscribe to LoginStateChangeEvent itself, so only other
                // subscribers react to it.
                EventBus.getDefault().post(new LoginStateChangeEvent(false));
            }
            default:break;
        }
    }
}
