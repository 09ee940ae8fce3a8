/*
 * Builds a FlashSalePresener on each get() call: a new instance is constructed with the repository
 * from the provider and is then passed through the members injector before it is returned. create
 * is a static shortcut for the constructor.
 */
package com.galbetia.app.view.activites.flashsale;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.privifen.domain.repostitory.InfoRespository;

public final class FlashSalePresener_Factory implements Factory<FlashSalePresener> {
  private final MembersInjector<FlashSalePresener> flashSalePresenerMembersInjector;
  private final Provider<InfoRespository> infoRespositoryProvider;

  public FlashSalePresener_Factory(MembersInjector<FlashSalePresener> flashSalePresenerMembersInjector, Provider<InfoRespository> infoRespositoryProvider) {  
    assert flashSalePresenerMembersInjector != null;
    this.flashSalePresenerMembersInjector = flashSalePresenerMembersInjector;
    assert infoRespositoryProvider != null;
    this.infoRespositoryProvider = infoRespositoryProvider;
  }

  @Override
  public FlashSalePresener get() {  
    // Construction comes before member injection because the repository is a constructor argument;
    // injectMembers hands back the same instance after filling any injected members.
    return MembersInjectors.injectMembers(
        flashSalePresenerMembersInjector, new FlashSalePresener(infoRespositoryProvider.get()));
  }

  public static Factory<FlashSalePresener> create(MembersInjector<FlashSalePresener> flashSalePresenerMembersInjector, Provider<InfoRespository> infoRespositoryProvider) {  
    return new FlashSalePresener_Factory(flashSalePresenerMembersInjector, infoRespositoryProvider);
  }
}
