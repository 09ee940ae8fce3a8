package com.galbetia.app.view.main;

import me.privifen.data.exception.CommonException;
import me.privifen.data.exception.state.State;

/**
 * Implemented by screens that take the errors and loading states their presenters pass on.
 */
public interface onHandlerError {
    void handle(CommonException excepiton);

    void handle(State state);
}
