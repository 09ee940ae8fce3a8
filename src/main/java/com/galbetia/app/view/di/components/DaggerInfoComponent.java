/*
 * Builds a dependency graph for the app's screens and injects each target's fields. It draws the
 * context, thread executor, post-execution thread, app cache and user repository from an
 * ApplicationComponent, and an info repository from an InfoModule. Builder gathers those two
 * inputs and build() creates the component. The constructor runs initialize(), which wires
 * providers for repositories and presenters and then members injectors that use those providers.
 * Each inject method hands its target to the matching injector. Only the two info-repository
 * providers are wrapped in DoubleCheck, so one InfoRespository instance per component is shared by
 * every presenter and activity that needs it.
 */
package com.galbetia.app.view.di.components;

import android.content.Context;

import com.galbetia.app.view.activites.collection.CollectionPresenter;
import com.galbetia.app.view.activites.collection.CollectionPresenter_Factory;
import com.galbetia.app.view.activites.commodity.CommodityPresenter;
import com.galbetia.app.view.activites.commodity.CommodityPresenter_Factory;
import com.galbetia.app.view.activites.commodity.CommoditySearchActivity;
import com.galbetia.app.view.activites.commodity.CommoditySearchActivity_MembersInjector;
import com.galbetia.app.view.activites.commodity.CommoditySearchListActivity;
import com.galbetia.app.view.activites.commodity.CommoditySearchListActivity_MembersInjector;
import com.galbetia.app.view.activites.commodity.CommoditySortListActivity;
import com.galbetia.app.view.activites.commodity.CommoditySortListActivity_MembersInjector;
import com.galbetia.app.view.activites.entry.LauncherActivity;
import com.galbetia.app.view.activites.entry.LauncherActivity_MembersInjector;
import com.galbetia.app.view.activites.entry.LauncherPresenter;
import com.galbetia.app.view.activites.entry.LauncherPresenter_Factory;
import com.galbetia.app.view.activites.entry.MainTabActivity;
import com.galbetia.app.view.activites.entry.MainTabActivity_MembersInjector;
import com.galbetia.app.view.activites.flashsale.FlashSaleActivity;
import com.galbetia.app.view.activites.flashsale.FlashSaleActivity_MembersInjector;
import com.galbetia.app.view.activites.flashsale.FlashSalePresener;
import com.galbetia.app.view.activites.flashsale.FlashSalePresener_Factory;
import com.galbetia.app.view.activites.history.BrownHistoryPresenter;
import com.galbetia.app.view.activites.history.BrownHistoryPresenter_Factory;
import com.galbetia.app.view.activites.history.BrowserHistoryActivity;
import com.galbetia.app.view.activites.history.BrowserHistoryActivity_MembersInjector;
import com.galbetia.app.view.activites.order.DetailActivity;
import com.galbetia.app.view.activites.order.DetailActivity_MembersInjector;
import com.galbetia.app.view.activites.order.DetailPresenter;
import com.galbetia.app.view.activites.order.DetailPresenter_Factory;
import com.galbetia.app.view.activites.order.ExpressActivity;
import com.galbetia.app.view.activites.order.ExpressActivity_MembersInjector;
import com.galbetia.app.view.activites.order.ExpressInfoPresenter;
import com.galbetia.app.view.activites.order.ExpressInfoPresenter_Factory;
import com.galbetia.app.view.activites.payresult.PaySucessActivity;
import com.galbetia.app.view.activites.payresult.PaySucessActivity_MembersInjector;
import com.galbetia.app.view.activites.restaurant.RestaurantListBaseActivity;
import com.galbetia.app.view.activites.restaurant.RestaurantListBaseActivity_MembersInjector;
import com.galbetia.app.view.activites.restaurant.RestaurantPresenter;
import com.galbetia.app.view.activites.restaurant.RestaurantPresenter_Factory;
import com.galbetia.app.view.di.modules.InfoModule;
import com.galbetia.app.view.di.modules.InfoModule_ProvideInfoRespositoryFactory;
import com.galbetia.app.view.fragments.index.IndexFragment;
import com.galbetia.app.view.fragments.index.IndexFragment_MembersInjector;
import com.galbetia.app.view.fragments.index.IndexPresenter;
import com.galbetia.app.view.fragments.index.IndexPresenter_Factory;
import com.galbetia.app.view.fragments.shopcar.ShopPresenter;
import com.galbetia.app.view.fragments.shopcar.ShopPresenter_Factory;
import com.galbetia.app.view.fragments.sort.SortFragment;
import com.galbetia.app.view.fragments.sort.SortFragment_MembersInjector;
import com.galbetia.app.view.fragments.sort.SortPresenter;
import com.galbetia.app.view.fragments.sort.SortPresenter_Factory;
import com.galbetia.app.wxapi.AliPayEntryActivity;
import com.galbetia.app.wxapi.AliPayEntryActivity_MembersInjector;
import com.galbetia.app.wxapi.PaySucessPresenter;
import com.galbetia.app.wxapi.PaySucessPresenter_Factory;
import com.galbetia.app.wxapi.WXPayEntryActivity;
import com.galbetia.app.wxapi.WXPayEntryActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.privifen.data.cache.AppCache;
import me.privifen.data.repository.InfoRespositoryImpl;
import me.privifen.data.repository.InfoRespositoryImpl_Factory;
import me.privifen.domain.executor.PostExecutionThread;
import me.privifen.domain.executor.ThreadExecutor;
import me.privifen.domain.repostitory.InfoRespository;
import me.privifen.domain.repostitory.UserRepository;

/**
 * Implements InfoComponent with one inject overload per screen type; every overload only forwards
 * to a members injector prepared in initialize().
 */
public final class DaggerInfoComponent implements InfoComponent {
  /**
   * Delegates to applicationComponent.context() on each get(); nothing here caches the result, so
   * the application component decides whether the same Context comes back.
   */
  private Provider<Context> contextProvider;

  private Provider<ThreadExecutor> theadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<AppCache> appCacheProvider;

  /**
   * Wrapped in DoubleCheck, so at most one InfoRespositoryImpl is built per component instance.
   */
  private Provider<InfoRespositoryImpl> infoRespositoryImplProvider;

  /**
   * Also wrapped in DoubleCheck: the module's provide method runs at most once per component, and
   * its result is the repository every consumer below receives.
   */
  private Provider<InfoRespository> provideInfoRespositoryProvider;

  private MembersInjector<MainTabActivity> mainTabActivityMembersInjector;

  /**
   * Presenter providers are not wrapped in DoubleCheck, so this class keeps no presenter instance;
   * every get() goes to the factory.
   */
  private Provider<IndexPresenter> indexPresenterProvider;

  private MembersInjector<IndexFragment> indexFragmentMembersInjector;

  private Provider<SortPresenter> sortPresenterProvider;

  private MembersInjector<SortFragment> sortFragmentMembersInjector;

  private Provider<RestaurantPresenter> restaurantPresenterProvider;

  private MembersInjector<RestaurantListBaseActivity> restaurantListBaseActivityMembersInjector;

  private Provider<CommodityPresenter> commodityPresenterProvider;

  private MembersInjector<CommoditySearchActivity> commoditySearchActivityMembersInjector;

  private MembersInjector<CommoditySearchListActivity>
      commoditySearchListActivityMembersInjector;

  /**
   * Delegates to applicationComponent.userRepository() on each get(), in the same way as the first
   * four providers.
   */
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ShopPresenter> shopPresenterProvider;

  private Provider<DetailPresenter> detailPresenterProvider;

  private Provider<CollectionPresenter> collectionPresenterProvider;

  private Provider<BrownHistoryPresenter> brownHistoryPresenterProvider;

  private MembersInjector<DetailActivity> detailActivityMembersInjector;

  private Provider<ExpressInfoPresenter> expressInfoPresenterProvider;

  private MembersInjector<ExpressActivity> expressActivityMembersInjector;

  private Provider<LauncherPresenter> launcherPresenterProvider;

  private MembersInjector<LauncherActivity> launcherActivityMembersInjector;

  private MembersInjector<CommoditySortListActivity>
      commoditySortListActivityMembersInjector;

  private Provider<FlashSalePresener> flashSalePresenerProvider;

  private MembersInjector<FlashSaleActivity> flashSaleActivityMembersInjector;

  private Provider<PaySucessPresenter> paySucessPresenterProvider;

  private MembersInjector<AliPayEntryActivity> aliPayEntryActivityMembersInjector;

  private MembersInjector<WXPayEntryActivity> wXPayEntryActivityMembersInjector;

  private MembersInjector<PaySucessActivity> paySucessActivityMembersInjector;

  private MembersInjector<BrowserHistoryActivity> browserHistoryActivityMembersInjector;

  /**
   * The assert is checked only when assertions are enabled. All provider and injector fields stay
   * null until initialize() returns, so no inject call can work before construction finishes.
   */
  private DaggerInfoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point: callers must set an ApplicationComponent on the returned Builder before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here, because each create(...) call receives the field values as they are at
   * that moment. A provider assigned after its first user would be passed as null. For example,
   * the factory set up at the infoRespositoryImplProvider step needs all four application-level
   * providers, so they are assigned first.
   */
  private void initialize(final Builder builder) {
    this.contextProvider =
        new Factory<Context>() {
          // The reference is copied once, when the anonymous factory is created. Changing the
          // builder's field after build() does not affect this factory.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // If the application component returns null, checkNotNull throws a
            // NullPointerException with this message, so a null never reaches a dependent object.
            return Preconditions.checkNotNull(
                applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.theadExecutorProvider =
        new Factory<ThreadExecutor>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ThreadExecutor get() {
            return Preconditions.checkNotNull(
                applicationComponent.theadExecutor(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.postExecutionThreadProvider =
        new Factory<PostExecutionThread>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public PostExecutionThread get() {
            return Preconditions.checkNotNull(
                applicationComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.appCacheProvider =
        new Factory<AppCache>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public AppCache get() {
            return Preconditions.checkNotNull(
                applicationComponent.appCache(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The first get() constructs InfoRespositoryImpl from the four providers. Later calls return
    // that same object, and DoubleCheck's locking keeps it to one instance even if several threads
    // make the first call at once.
    this.infoRespositoryImplProvider =
        DoubleCheck.provider(
            InfoRespositoryImpl_Factory.create(
                contextProvider, theadExecutorProvider, postExecutionThreadProvider, appCacheProvider));

    // builder.infoModule is never null here, because build() fills in a default InfoModule before
    // it calls the constructor.
    this.provideInfoRespositoryProvider =
        DoubleCheck.provider(
            InfoModule_ProvideInfoRespositoryFactory.create(
                builder.infoModule, infoRespositoryImplProvider));

    // MainTabActivity receives the repository itself rather than a presenter.
    this.mainTabActivityMembersInjector =
        MainTabActivity_MembersInjector.create(provideInfoRespositoryProvider);

    // The no-op members injector means the factory sets no fields after construction; the
    // presenter gets its repository only through the factory.
    this.indexPresenterProvider =
        IndexPresenter_Factory.create(
            MembersInjectors.<IndexPresenter>noOp(), provideInfoRespositoryProvider);

    // Each IndexFragment injection calls indexPresenterProvider.get() once, so separate fragments
    // do not share one presenter through this class.
    this.indexFragmentMembersInjector = IndexFragment_MembersInjector.create(indexPresenterProvider);

    this.sortPresenterProvider =
        SortPresenter_Factory.create(
            MembersInjectors.<SortPresenter>noOp(), provideInfoRespositoryProvider);

    this.sortFragmentMembersInjector = SortFragment_MembersInjector.create(sortPresenterProvider);

    this.restaurantPresenterProvider =
        RestaurantPresenter_Factory.create(
            MembersInjectors.<RestaurantPresenter>noOp(), provideInfoRespositoryProvider);

    this.restaurantListBaseActivityMembersInjector =
        RestaurantListBaseActivity_MembersInjector.create(restaurantPresenterProvider);

    // One commodity presenter provider serves three injectors: search, search list and sort list.
    // Each injection requests its own presenter from it.
    this.commodityPresenterProvider =
        CommodityPresenter_Factory.create(
            MembersInjectors.<CommodityPresenter>noOp(), provideInfoRespositoryProvider);

    this.commoditySearchActivityMembersInjector =
        CommoditySearchActivity_MembersInjector.create(commodityPresenterProvider);

    this.commoditySearchListActivityMembersInjector =
        CommoditySearchListActivity_MembersInjector.create(commodityPresenterProvider);

    // Built from the same application component as the first four providers. It only has to be
    // assigned before the first factory that uses it, the shop presenter.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                applicationComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The shop, collection and launcher presenters take the user repository, not the info
    // repository.
    this.shopPresenterProvider =
        ShopPresenter_Factory.create(
            MembersInjectors.<ShopPresenter>noOp(), userRepositoryProvider);

    // This is the only presenter factory here that receives the Context provider in addition to
    // the info repository.
    this.detailPresenterProvider =
        DetailPresenter_Factory.create(
            MembersInjectors.<DetailPresenter>noOp(),
            provideInfoRespositoryProvider,
            contextProvider);

    this.collectionPresenterProvider =
        CollectionPresenter_Factory.create(
            MembersInjectors.<CollectionPresenter>noOp(), userRepositoryProvider);

    this.brownHistoryPresenterProvider =
        BrownHistoryPresenter_Factory.create(
            MembersInjectors.<BrownHistoryPresenter>noOp(), provideInfoRespositoryProvider);

    // DetailActivity needs four presenters. All four providers, including the history presenter
    // provider, must already be assigned, which is why this step comes after them.
    this.detailActivityMembersInjector =
        DetailActivity_MembersInjector.create(
            shopPresenterProvider,
            detailPresenterProvider,
            collectionPresenterProvider,
            brownHistoryPresenterProvider);

    // The express screen's presenter uses the shared info repository, the same as most presenters
    // in this graph.
    this.expressInfoPresenterProvider =
        ExpressInfoPresenter_Factory.create(
            MembersInjectors.<ExpressInfoPresenter>noOp(), provideInfoRespositoryProvider);

    this.expressActivityMembersInjector =
        ExpressActivity_MembersInjector.create(expressInfoPresenterProvider);

    // The launcher's presenter uses the user repository, so its wiring does not depend on the info
    // module.
    this.launcherPresenterProvider =
        LauncherPresenter_Factory.create(
            MembersInjectors.<LauncherPresenter>noOp(), userRepositoryProvider);

    this.launcherActivityMembersInjector =
        LauncherActivity_MembersInjector.create(launcherPresenterProvider);

    // Reuses the commodity presenter provider created earlier instead of adding a new one.
    this.commoditySortListActivityMembersInjector =
        CommoditySortListActivity_MembersInjector.create(commodityPresenterProvider);

    this.flashSalePresenerProvider =
        FlashSalePresener_Factory.create(
            MembersInjectors.<FlashSalePresener>noOp(), provideInfoRespositoryProvider);

    this.flashSaleActivityMembersInjector =
        FlashSaleActivity_MembersInjector.create(flashSalePresenerProvider);

    // This one presenter provider is reused by the Alipay entry, WeChat Pay entry and pay-success
    // injectors.
    this.paySucessPresenterProvider =
        PaySucessPresenter_Factory.create(
            MembersInjectors.<PaySucessPresenter>noOp(), provideInfoRespositoryProvider);

    this.aliPayEntryActivityMembersInjector =
        AliPayEntryActivity_MembersInjector.create(paySucessPresenterProvider);

    this.wXPayEntryActivityMembersInjector =
        WXPayEntryActivity_MembersInjector.create(paySucessPresenterProvider);

    this.paySucessActivityMembersInjector =
        PaySucessActivity_MembersInjector.create(paySucessPresenterProvider);

    // Reuses the history presenter provider that DetailActivity also receives, so both screens'
    // presenters read from the shared info repository.
    this.browserHistoryActivityMembersInjector =
        BrowserHistoryActivity_MembersInjector.create(brownHistoryPresenterProvider);
  }

  /**
   * After this returns, the activity's injected fields hold values from the graph built in
   * initialize().
   */
  @Override
  public void inject(MainTabActivity mainTabActivity) {
    mainTabActivityMembersInjector.injectMembers(mainTabActivity);
  }

  @Override
  public void inject(IndexFragment indexFragment) {
    indexFragmentMembersInjector.injectMembers(indexFragment);
  }

  @Override
  public void inject(SortFragment sortFragment) {
    sortFragmentMembersInjector.injectMembers(sortFragment);
  }

  @Override
  public void inject(RestaurantListBaseActivity restaurantListActivity) {
    restaurantListBaseActivityMembersInjector.injectMembers(restaurantListActivity);
  }

  @Override
  public void inject(CommoditySearchActivity commoditySearchActivity) {
    commoditySearchActivityMembersInjector.injectMembers(commoditySearchActivity);
  }

  @Override
  public void inject(CommoditySearchListActivity commodityListActivity) {
    commoditySearchListActivityMembersInjector.injectMembers(commodityListActivity);
  }

  /**
   * Fills four presenter fields at once. Each comes from its own provider, so the four presenters
   * are separate objects.
   */
  @Override
  public void inject(DetailActivity detailActivity) {
    detailActivityMembersInjector.injectMembers(detailActivity);
  }

  @Override
  public void inject(ExpressActivity expressActivity) {
    expressActivityMembersInjector.injectMembers(expressActivity);
  }

  /**
   * LauncherActivity is the only screen whose injector here depends only on the user repository.
   */
  @Override
  public void inject(LauncherActivity activity) {
    launcherActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CommoditySortListActivity sortListActivity) {
    commoditySortListActivityMembersInjector.injectMembers(sortListActivity);
  }

  @Override
  public void inject(FlashSaleActivity flashSaleActivity) {
    flashSaleActivityMembersInjector.injectMembers(flashSaleActivity);
  }

  /**
   * The three payment-result screens below all take presenters from the same provider, but each
   * injection gets its own get() call.
   */
  @Override
  public void inject(AliPayEntryActivity activity) {
    aliPayEntryActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WXPayEntryActivity activity) {
    wXPayEntryActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PaySucessActivity activity) {
    paySucessActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BrowserHistoryActivity browserHistoryActivity) {
    browserHistoryActivityMembersInjector.injectMembers(browserHistoryActivity);
  }

  /**
   * Collects the two inputs for the component. Neither setter accepts null, and only the
   * ApplicationComponent is mandatory.
   */
  public static final class Builder {
    private InfoModule infoModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fills in a default InfoModule when none was set, then checks for the ApplicationComponent.
     * For example, builder().build() with no setters called fails with IllegalStateException,
     * while setting only applicationComponent(c) succeeds and uses new InfoModule().
     */
    public InfoComponent build() {
      if (infoModule == null) {
        this.infoModule = new InfoModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInfoComponent(this);
    }

    /**
     * checkNotNull throws as soon as null is passed, so the error surfaces at this call rather
     * than later in build().
     */
    public Builder infoModule(InfoModule infoModule) {
      this.infoModule = Preconditions.checkNotNull(infoModule);
      return this;
    }

    /**
     * Required before build(). A null argument is rejected here, and leaving it unset makes
     * build() throw IllegalStateException.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
