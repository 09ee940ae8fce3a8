/*
 * Builds UserRepostitoryImpl for dependency injection from four providers held in fields. create
 * only stores them. Each get call pulls one value from every provider and passes them to a new
 * instance, so this factory reuses no instance.
 */
package me.privifen.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.privifen.data.cache.AppCache;
import me.privifen.domain.executor.PostExecutionThread;
import me.privifen.domain.executor.ThreadExecutor;

public final class UserRepostitoryImpl_Factory implements Factory<UserRepostitoryImpl> {
  private final Provider<Context> contextProvider;
  private final Provider<AppCache> appCacheProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UserRepostitoryImpl_Factory(
      Provider<Context> contextProvider,
      Provider<AppCache> appCacheProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These checks run only with Java assertions enabled; without them a null provider is stored
    // and surfaces as a NullPointerException in get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appCacheProvider != null;
    this.appCacheProvider = appCacheProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UserRepostitoryImpl get() {
    // The argument order must match the constructor: context, AppCache, thread executor, then
    // post-execution thread. The InfoRespositoryImpl factory puts AppCache last instead.
    return new UserRepostitoryImpl(
        contextProvider.get(),
        appCacheProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static Factory<UserRepostitoryImpl> create(
      Provider<Context> contextProvider,
      Provider<AppCache> appCacheProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UserRepostitoryImpl_Factory(
        contextProvider, appCacheProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
