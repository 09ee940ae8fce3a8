/*
 * Builds InfoRespositoryImpl for dependency injection from four providers held in fields. create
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

public final class InfoRespositoryImpl_Factory implements Factory<InfoRespositoryImpl> {
  private final Provider<Context> contextProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<AppCache> appCacheProvider;

  public InfoRespositoryImpl_Factory(
      Provider<Context> contextProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AppCache> appCacheProvider) {
    // These checks run only with Java assertions enabled; without them a null provider is stored
    // and surfaces as a NullPointerException in get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert appCacheProvider != null;
    this.appCacheProvider = appCacheProvider;
  }

  @Override
  public InfoRespositoryImpl get() {
    // The argument order must match the constructor: context, thread executor, post-execution
    // thread, then AppCache. UserRepostitoryImpl differs and takes AppCache second.
    return new InfoRespositoryImpl(
        contextProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        appCacheProvider.get());
  }

  public static Factory<InfoRespositoryImpl> create(
      Provider<Context> contextProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AppCache> appCacheProvider) {
    return new InfoRespositoryImpl_Factory(
        contextProvider,
        threadExecutorProvider,
        postExecutionThreadProvider,
        appCacheProvider);
  }
}
