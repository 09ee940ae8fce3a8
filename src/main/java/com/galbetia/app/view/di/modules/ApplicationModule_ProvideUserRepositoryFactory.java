/*
 * Turns a UserRepostitoryImpl from its provider into the UserRepository binding by calling
 * ApplicationModule.provideUserRepository on each get(). Any null from the module method fails
 * fast with a NullPointerException.
 */
package com.galbetia.app.view.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.privifen.data.repository.UserRepostitoryImpl;
import me.privifen.domain.repostitory.UserRepository;

public final class ApplicationModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final ApplicationModule module;
  private final Provider<UserRepostitoryImpl> userRepostitoryProvider;

  public ApplicationModule_ProvideUserRepositoryFactory(
      ApplicationModule module, Provider<UserRepostitoryImpl> userRepostitoryProvider) {
    // Checked only with assertions enabled; without them a null module or provider shows up as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert userRepostitoryProvider != null;
    this.userRepostitoryProvider = userRepostitoryProvider;
  }

  @Override
  public UserRepository get() {
    // The provider is read first, so any failure while building UserRepostitoryImpl surfaces here
    // before the module method runs.
    return Preconditions.checkNotNull(
        module.provideUserRepository(userRepostitoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserRepository> create(
      ApplicationModule module, Provider<UserRepostitoryImpl> userRepostitoryProvider) {
    return new ApplicationModule_ProvideUserRepositoryFactory(module, userRepostitoryProvider);
  }
}
