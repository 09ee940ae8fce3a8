/*
 * Fragment base for RecyclerView screens that reacts only to error code 101, posting a logged-out
 * LoginStateChangeEvent on the default EventBus. Other codes and all loading states do nothing.
 */
package com.galbetia.app.view.activites.base.fragment;

import com.galbetia.app.view.event.LoginStateChangeEvent;
import com.galbetia.app.view.main.onHandlerError;

import me.privifen.data.exception.CommonException;
import me.privifen.data.exception.state.State;
import me.privifen.devlibraries.view.fragment.RecyclerViewBaseFragment;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragmentRecyclerViewWrapper  extends RecyclerViewBaseFragment implements onHandlerError {
    @Override
    public void handle(State state) {

    }

    @Override
    public void handle(CommonException excepiton) {
        // Whatever the presenter does after this, the fragment itself shows nothing for the error.
        switch (excepiton.getCode()) {
            case 101: {
                EventBus.getDefault().post(new LoginStateChangeEvent(false));
            }
            default:break;
        }
    }
}
