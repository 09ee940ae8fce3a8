/*
 * Holds the view for a presenter and turns errors into view callbacks; setView must run before any
 * work that reaches getView, and handle is where subclasses send failures.
 */
package com.galbetia.app.view.activites.mvpbase;

import com.galbetia.app.view.main.onHandlerError;

import me.privifen.data.exception.CommonException;
import me.privifen.data.exception.state.State;

/**
 * Base presenter
 */
@SuppressWarnings("unused")
public abstract class BasePresenter<T> {
    private T view;

    public void setView(T view) {
        this.view = view;
    }

    public T getView() {
        return view;
    }

    /**
     * Nothing reaches a view that does not implement onHandlerError; for one that does, loading is
     * dismissed when it is also a BaseView, and a CommonException or State is forwarded while any
     * other throwable is only printed.
     */
    protected void handle(Throwable e) {
        try {
            e.printStackTrace();
            if (getView() instanceof onHandlerError) {
                if (getView() instanceof BaseView) {
                    ((BaseView) getView()).ondissmissLoading();
                }
                if (e instanceof CommonException) {
                    ((onHandlerError) getView()).handle((CommonException) e);
                } else if (e instanceof State) {
                    ((onHandlerError) getView()).handle((State) e);
                }
            }
        } catch (Exception e1) {
            e.printStackTrace();
        }
    }

}
