/*
 * Contract for the launch screen: a view told of load results and a presenter that starts
 * auto-login.
 */
package com.galbetia.app.view.activites.entry;

import com.galbetia.app.view.activites.mvpbase.BasePresenter;

public interface Launcher{
    interface View{
        void onLoaded(String result);
    }
    abstract class Presenter extends BasePresenter<Launcher.View>{
        abstract void requestAutoLogin();
    }
}
