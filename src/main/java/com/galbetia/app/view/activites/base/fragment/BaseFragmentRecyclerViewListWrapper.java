/*
 * Fragment base for list screens that reacts to a single error code. On 101 it posts a logged-out
 * LoginStateChangeEvent on the default EventBus; every other code, and every loading state, is
 * ignored.
 */
package com.galbetia.app.view.activites.base.fragment;

import com.galbetia.app.view.event.LoginStateChangeEvent;
import com.galbetia.app.view.main.onHandlerError;

import me.privifen.data.exception.CommonException;
import me.privifen.data.exception.state.State;
import me.privifen.devlibraries.view.fragment.BaseFragmentWithListRecycleViewListLib;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragmentRecyclerViewListWrapper<T> extends BaseFragmentWithListRecycleViewListLib<T> implements onHandlerError {
    /**
     * Empty, so these fragments never show a loading dialog from presenter states.
     */
    @Override
    public void handle(State state) {

    }
    @Override
    public void handle(CommonException excepiton) {
        switch (excepiton.getCode()) {
            case 101: {
                EventBus.getDefault().post(new LoginStateChangeEvent(false));
            }
            default:break;
        }
    }
}
