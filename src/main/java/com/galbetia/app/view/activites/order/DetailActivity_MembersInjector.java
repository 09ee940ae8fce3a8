/*
 * Injects four presenters into the detail activity: each field has its own provider, injectMembers
 * fills all four in one pass, and the static inject methods set one field at a time.
 */
package com.galbetia.app.view.activites.order;

import com.galbetia.app.view.activites.collection.CollectionPresenter;
import com.galbetia.app.view.activites.history.BrownHistoryPresenter;
import com.galbetia.app.view.fragments.shopcar.ShopPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailActivity_MembersInjector implements MembersInjector<DetailActivity> {
  private final Provider<ShopPresenter> shopPresenterProvider;

  private final Provider<DetailPresenter> detailPresenterProvider;

  private final Provider<CollectionPresenter> collectionPresenterProvider;

  private final Provider<BrownHistoryPresenter> brownHistoryPresenterProvider;

  /**
   * Providers are kept rather than instances, so each injection calls get again; whether that
   * yields a new or a shared presenter depends on the provider's scope.
   */
  public DetailActivity_MembersInjector(Provider<ShopPresenter> shopPresenterProvider, Provider<DetailPresenter> detailPresenterProvider, Provider<CollectionPresenter> collectionPresenterProvider, Provider<BrownHistoryPresenter> brownHistoryPresenterProvider) {  
    // These asserts only check when assertions are enabled; without them a null provider fails
    // later, at the first injection.
    assert shopPresenterProvider != null;
    this.shopPresenterProvider = shopPresenterProvider;
    assert detailPresenterProvider != null;
    this.detailPresenterProvider = detailPresenterProvider;
    assert collectionPresenterProvider != null;
    this.collectionPresenterProvider = collectionPresenterProvider;
    assert brownHistoryPresenterProvider != null;
    this.brownHistoryPresenterProvider = brownHistoryPresenterProvider;
  }

  public static MembersInjector<DetailActivity> create(Provider<ShopPresenter> shopPresenterProvider, Provider<DetailPresenter> detailPresenterProvider, Provider<CollectionPresenter> collectionPresenterProvider, Provider<BrownHistoryPresenter> brownHistoryPresenterProvider) {  
      return new DetailActivity_MembersInjector(shopPresenterProvider, detailPresenterProvider, collectionPresenterProvider, brownHistoryPresenterProvider);
  }

  @Override
  public void injectMembers(DetailActivity instance) {  
    // A null activity is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in constructor order, shop, detail, collection, history; a provider that
    // throws leaves the later fields unset.
    instance.shopPresenter = shopPresenterProvider.get();
    instance.detailPresenter = detailPresenterProvider.get();
    instance.collectionPresenter = collectionPresenterProvider.get();
    instance.brownHistoryPresenter = brownHistoryPresenterProvider.get();
  }

  /**
   * The single-field injectors skip the null check, so a null instance raises a
   * NullPointerException on the assignment instead.
   */
  public static void injectShopPresenter(DetailActivity instance, Provider<ShopPresenter> shopPresenterProvider) {  
    instance.shopPresenter = shopPresenterProvider.get();
  }

  public static void injectDetailPresenter(DetailActivity instance, Provider<DetailPresenter> detailPresenterProvider) {  
    instance.detailPresenter = detailPresenterProvider.get();
  }

  public static void injectCollectionPresenter(DetailActivity instance, Provider<CollectionPresenter> collectionPresenterProvider) {  
    instance.collectionPresenter = collectionPresenterProvider.get();
  }

  public static void injectBrownHistoryPresenter(DetailActivity instance, Provider<BrownHistoryPresenter> brownHistoryPresenterProvider) {  
    instance.brownHistoryPresenter = brownHistoryPresenterProvider.get();
  }
}
