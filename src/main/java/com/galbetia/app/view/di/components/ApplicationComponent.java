/*
 * Singleton-scoped Dagger root graph built from ApplicationModule. Each provision method exposes
 * one binding so that dependent components, such as the activity component, can use it, and inject
 * targets the base activity class.
 */
package com.galbetia.app.view.di.components;

import android.content.Context;

import com.galbetia.app.view.di.modules.ApplicationModule;

import dagger.Component;

import javax.inject.Singleton;

import me.privifen.data.cache.AppCache;
import me.privifen.data.utils.DBhelperImpl;
import me.privifen.devlibraries.view.activity.BaseActivityWithTitleLib;
import me.privifen.domain.executor.PostExecutionThread;
import me.privifen.domain.executor.ThreadExecutor;
import me.privifen.domain.repostitory.CacheRepository;
import me.privifen.domain.repostitory.UserRepository;

@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    //Exposed to sub graphs.

    /*
    * inject activity 或者application 一般是基类的生命周期回调
    * */
    void inject(BaseActivityWithTitleLib baseActivityWithTitle);

    Context context();

    ThreadExecutor theadExecutor();

    PostExecutionThread postExecutionThread();

    UserRepository userRepository();

    CacheRepository cacheRepository();

    AppCache appCache();

    /**
     * Returns the concrete DBhelperImpl type, not the DbHelper interface that the module also
     * binds.
     */
    DBhelperImpl dBhelper();

}
