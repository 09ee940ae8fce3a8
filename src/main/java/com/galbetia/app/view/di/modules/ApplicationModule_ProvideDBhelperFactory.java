/*
 * Produces DbHelper by taking a DBhelperImpl from its provider and routing it through
 * ApplicationModule.provideDBhelper. The module instance and provider are fixed at construction,
 * and get() works only with those two.
 */
package com.galbetia.app.view.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.privifen.data.utils.DBhelperImpl;
import me.privifen.data.utils.DbHelper;

public final class ApplicationModule_ProvideDBhelperFactory implements Factory<DbHelper> {
  private final ApplicationModule module;
  private final Provider<DBhelperImpl> dbHelperProvider;

  public ApplicationModule_ProvideDBhelperFactory(
      ApplicationModule module, Provider<DBhelperImpl> dbHelperProvider) {
    assert module != null;
    this.module = module;
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public DbHelper get() {
    // checkNotNull throws a NullPointerException with the given message if provideDBhelper returns
    // null, since the binding is not declared @Nullable.
    return Preconditions.checkNotNull(
        module.provideDBhelper(dbHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DbHelper> create(
      ApplicationModule module, Provider<DBhelperImpl> dbHelperProvider) {
    return new ApplicationModule_ProvideDBhelperFactory(module, dbHelperProvider);
  }
}
