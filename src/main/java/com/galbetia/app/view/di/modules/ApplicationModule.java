/*
 * Supplies the app-wide bindings for the injection graph: the application instance as Context, a
 * thread executor sized to the CPU count, and interface-to-implementation bindings for the UI
 * thread, the repositories, the cache and the database helper. Every provider method is marked
 * @Singleton, so the component holding this module builds one instance per binding and reuses it.
 * Implementations arrive as parameters, which means Dagger constructs them through their own
 * injectable constructors before these methods hand them back unchanged as their interface types.
 */
package com.galbetia.app.view.di.modules;

import android.content.Context;

import com.galbetia.app.view.AndroidApplication;
import com.galbetia.app.view.di.UIThread;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import me.privifen.data.cache.AppCache;
import me.privifen.data.cache.AppCacheImpl;
import me.privifen.data.executor.JobExecutor;
import me.privifen.data.repository.CacheRepositoryImpl;
import me.privifen.data.repository.UserRepostitoryImpl;
import me.privifen.data.utils.DBhelperImpl;
import me.privifen.data.utils.DbHelper;
import me.privifen.domain.executor.PostExecutionThread;
import me.privifen.domain.executor.ThreadExecutor;
import me.privifen.domain.repostitory.CacheRepository;
import me.privifen.domain.repostitory.UserRepository;

/**
 * 注入全局单例对象
 */
@Module
public class ApplicationModule {

    /**
     * Returned by provideContext, so any request for Context gets the application-level context
     * and not an activity's.
     */
    private final AndroidApplication application;

    public ApplicationModule(AndroidApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return application;
    }

    @Provides
    @Singleton
    ThreadExecutor provideThreadExecutor() {
        // availableProcessors reports the processors visible to the JVM, for example 4 on a
        // quad-core device, and that count is passed to JobExecutor as its core thread number.
        int coreThreadNumber = Runtime.getRuntime().availableProcessors();
        return new JobExecutor(coreThreadNumber);
    }

    @Provides
    @Singleton
    PostExecutionThread providePosTheadExecutor(UIThread uiThread) {
        return uiThread;
    }

    @Provides
    @Singleton
    UserRepository provideUserRepository(UserRepostitoryImpl userRepostitory) {
        return userRepostitory;
    }

    @Provides
    @Singleton
    CacheRepository provideCachedRepository(CacheRepositoryImpl cacheRepository) {
        return cacheRepository;
    }

    @Provides
    @Singleton
    AppCache provideAppCache(AppCacheImpl appCache) {
        return appCache;
    }

    @Provides
    @Singleton
    DbHelper provideDBhelper(DBhelperImpl dbHelper) {
        return dbHelper;
    }

}
