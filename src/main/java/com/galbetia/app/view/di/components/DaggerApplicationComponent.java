/*
 * Dagger's implementation of ApplicationComponent: a Builder takes the ApplicationModule,
 * initialize wires one provider per binding, and each provision method calls get on its provider.
 * Every provider is wrapped in DoubleCheck, so each binding is created lazily on its first request
 * and then reused for the life of this component instance. Construction must go through
 * builder().applicationModule(...).build(), since the constructor is private.
 */
package com.galbetia.app.view.di.components;

import android.content.Context;

import com.galbetia.app.view.di.UIThread;
import com.galbetia.app.view.di.UIThread_Factory;
import com.galbetia.app.view.di.modules.ApplicationModule;
import com.galbetia.app.view.di.modules.ApplicationModule_ProvideAppCacheFactory;
import com.galbetia.app.view.di.modules.ApplicationModule_ProvideCachedRepositoryFactory;
import com.galbetia.app.view.di.modules.ApplicationModule_ProvideContextFactory;
import com.galbetia.app.view.di.modules.ApplicationModule_ProvideDBhelperFactory;
import com.galbetia.app.view.di.modules.ApplicationModule_ProvidePosTheadExecutorFactory;
import com.galbetia.app.view.di.modules.ApplicationModule_ProvideThreadExecutorFactory;
import com.galbetia.app.view.di.modules.ApplicationModule_ProvideUserRepositoryFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.privifen.data.cache.AppCache;
import me.privifen.data.cache.AppCacheImpl;
import me.privifen.data.cache.AppCacheImpl_Factory;
import me.privifen.data.repository.CacheRepositoryImpl;
import me.privifen.data.repository.CacheRepositoryImpl_Factory;
import me.privifen.data.repository.UserRepostitoryImpl;
import me.privifen.data.repository.UserRepostitoryImpl_Factory;
import me.privifen.data.utils.DBhelperImpl;
import me.privifen.data.utils.DBhelperImpl_Factory;
import me.privifen.data.utils.DbHelper;
import me.privifen.devlibraries.view.activity.BaseActivityWithTitleLib;
import me.privifen.domain.executor.PostExecutionThread;
import me.privifen.domain.executor.ThreadExecutor;
import me.privifen.domain.repostitory.CacheRepository;
import me.privifen.domain.repostitory.UserRepository;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each field is assigned once in initialize. The impl providers feed the module's interface
   * providers, so UserRepository, for example, resolves through UserRepostitoryImpl.
   */
  private Provider<Context> provideContextProvider;
  private Provider<ThreadExecutor> provideThreadExecutorProvider;
  private Provider<UIThread> uIThreadProvider;
  private Provider<PostExecutionThread> providePosTheadExecutorProvider;
  private Provider<DBhelperImpl> dBhelperImplProvider;
  private Provider<DbHelper> provideDBhelperProvider;
  private Provider<AppCacheImpl> appCacheImplProvider;
  private Provider<AppCache> provideAppCacheProvider;
  private Provider<UserRepostitoryImpl> userRepostitoryImplProvider;
  private Provider<UserRepository> provideUserRepositoryProvider;
  private Provider<CacheRepositoryImpl> cacheRepositoryImplProvider;
  private Provider<CacheRepository> provideCachedRepositoryProvider;

  /**
   * The constructor is private so that build() is the only way in, and build() runs only after it
   * has checked that the module is present.
   */
  private DaggerApplicationComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here: each factory captures the provider fields passed to it at create time, so
   * a provider must be assigned before any line that takes it, or the factory would hold null.
   * Context comes first because the DB helper, the cache and the repositories all need it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    this.provideContextProvider = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(builder.applicationModule));
    this.provideThreadExecutorProvider = DoubleCheck.provider(ApplicationModule_ProvideThreadExecutorFactory.create(builder.applicationModule));
    // UIThread needs no module; it is wrapped here and passed to the module to back
    // PostExecutionThread.
    this.uIThreadProvider = DoubleCheck.provider(UIThread_Factory.create());
    this.providePosTheadExecutorProvider = DoubleCheck.provider(ApplicationModule_ProvidePosTheadExecutorFactory.create(builder.applicationModule, uIThreadProvider));
    // This is the storage chain: DBhelperImpl is built from Context, the module turns it into
    // DbHelper, and AppCacheImpl takes both Context and that DbHelper.
    this.dBhelperImplProvider = DoubleCheck.provider(DBhelperImpl_Factory.create(provideContextProvider));
    this.provideDBhelperProvider = DoubleCheck.provider(ApplicationModule_ProvideDBhelperFactory.create(builder.applicationModule, dBhelperImplProvider));
    this.appCacheImplProvider = DoubleCheck.provider(AppCacheImpl_Factory.create(provideContextProvider, provideDBhelperProvider));
    this.provideAppCacheProvider = DoubleCheck.provider(ApplicationModule_ProvideAppCacheFactory.create(builder.applicationModule, appCacheImplProvider));
    // The user repository depends on four earlier providers, so its first get also resolves the
    // context, the cache and both executors.
    this.userRepostitoryImplProvider = DoubleCheck.provider(UserRepostitoryImpl_Factory.create(provideContextProvider, provideAppCacheProvider, provideThreadExecutorProvider, providePosTheadExecutorProvider));
    this.provideUserRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideUserRepositoryFactory.create(builder.applicationModule, userRepostitoryImplProvider));
    this.cacheRepositoryImplProvider = DoubleCheck.provider(CacheRepositoryImpl_Factory.create(provideContextProvider));
    this.provideCachedRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideCachedRepositoryFactory.create(builder.applicationModule, cacheRepositoryImplProvider));
  }

  /**
   * The no-op injector sets nothing on the activity; the call only satisfies the interface.
   */
  @Override
  public void inject(BaseActivityWithTitleLib baseActivityWithTitle) {  
    MembersInjectors.<BaseActivityWithTitleLib>noOp().injectMembers(baseActivityWithTitle);
  }

  @Override
  public Context context() {  
    return provideContextProvider.get();
  }

  @Override
  public ThreadExecutor theadExecutor() {  
    return provideThreadExecutorProvider.get();
  }

  @Override
  public PostExecutionThread postExecutionThread() {  
    return providePosTheadExecutorProvider.get();
  }

  @Override
  public UserRepository userRepository() {  
    return provideUserRepositoryProvider.get();
  }

  @Override
  public CacheRepository cacheRepository() {  
    return provideCachedRepositoryProvider.get();
  }

  @Override
  public AppCache appCache() {  
    return provideAppCacheProvider.get();
  }

  /**
   * Served directly from the DBhelperImpl provider rather than through the module's DbHelper
   * binding.
   */
  @Override
  public DBhelperImpl dBhelper() {  
    return dBhelperImplProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;
  
    private Builder() {  
    }
  
    /**
     * Fails fast with an IllegalStateException naming ApplicationModule when
     * applicationModule(...) was never called.
     */
    public ApplicationComponent build() {  
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }
  
    /**
     * A null module is rejected here with an exception, so the check in build only catches a call
     * that was skipped.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {  
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
