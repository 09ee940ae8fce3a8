/*
 * Supplies the PostExecutionThread for the graph by handing a UIThread from its provider to
 * ApplicationModule.providePosTheadExecutor. Both the module and the provider are fixed at
 * construction, and each get call repeats the whole lookup.
 */
package com.galbetia.app.view.di.modules;

import com.galbetia.app.view.di.UIThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.privifen.domain.executor.PostExecutionThread;

public final class ApplicationModule_ProvidePosTheadExecutorFactory implements Factory<PostExecutionThread> {
  private final ApplicationModule module;
  private final Provider<UIThread> uiThreadProvider;

  public ApplicationModule_ProvidePosTheadExecutorFactory(
      ApplicationModule module, Provider<UIThread> uiThreadProvider) {
    assert module != null;
    this.module = module;
    assert uiThreadProvider != null;
    this.uiThreadProvider = uiThreadProvider;
  }

  @Override
  public PostExecutionThread get() {
    // The UIThread is taken from the provider on every call, so whether the same one comes back
    // depends on that provider's scoping; a null from the module fails here with the message
    // below.
    return Preconditions.checkNotNull(
        module.providePosTheadExecutor(uiThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PostExecutionThread> create(
      ApplicationModule module, Provider<UIThread> uiThreadProvider) {
    return new ApplicationModule_ProvidePosTheadExecutorFactory(module, uiThreadProvider);
  }
}
