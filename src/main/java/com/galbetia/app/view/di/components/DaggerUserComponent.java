/*
 * Builds the object graph behind UserComponent and fills the injectable members of each fragment
 * and activity that UserComponent lists. The Builder collects a required ApplicationComponent and
 * a UserModule, which defaults to a new one. The private constructor then runs initialize once,
 * which wires every provider and members injector in dependency order. The repository, cache,
 * context and executors are fetched from the ApplicationComponent on each request, while the four
 * address use cases are cached for the life of one component. Each inject method hands its target
 * to the matching members injector built in initialize.
 */
package com.galbetia.app.view.di.components;

import android.content.Context;

import com.galbetia.app.view.activites.account.AccountManagerActivity;
import com.galbetia.app.view.activites.account.AccountManagerActivity_MembersInjector;
import com.galbetia.app.view.activites.account.ChangeNickActivity;
import com.galbetia.app.view.activites.account.ChangePsdActivity;
import com.galbetia.app.view.activites.account.ChangePsdActivity_MembersInjector;
import com.galbetia.app.view.activites.account.address.AddEditAddrActivity;
import com.galbetia.app.view.activites.account.address.AddEditAddrActivity_MembersInjector;
import com.galbetia.app.view.activites.account.address.AddrPresenter;
import com.galbetia.app.view.activites.account.address.AddrPresenter_Factory;
import com.galbetia.app.view.activites.account.address.ChooseAddrActivity;
import com.galbetia.app.view.activites.account.address.ChooseAddrActivity_MembersInjector;
import com.galbetia.app.view.activites.account.login.LoginActivity;
import com.galbetia.app.view.activites.account.login.LoginActivity_MembersInjector;
import com.galbetia.app.view.activites.account.login.LoginPresenter;
import com.galbetia.app.view.activites.account.login.LoginPresenter_Factory;
import com.galbetia.app.view.activites.account.login.RecommendCodeActivity;
import com.galbetia.app.view.activites.account.login.RecommendCodeActivity_MembersInjector;
import com.galbetia.app.view.activites.collection.CollectionActivity;
import com.galbetia.app.view.activites.collection.CollectionActivity_MembersInjector;
import com.galbetia.app.view.activites.collection.CollectionPresenter;
import com.galbetia.app.view.activites.collection.CollectionPresenter_Factory;
import com.galbetia.app.view.activites.coupon.CouponActivity;
import com.galbetia.app.view.activites.coupon.CouponActivity_MembersInjector;
import com.galbetia.app.view.activites.coupon.CouponPresenter;
import com.galbetia.app.view.activites.coupon.CouponPresenter_Factory;
import com.galbetia.app.view.activites.order.AddRecepitActivity;
import com.galbetia.app.view.activites.order.AddRecepitActivity_MembersInjector;
import com.galbetia.app.view.activites.order.OrderActivity;
import com.galbetia.app.view.activites.order.OrderActivity_MembersInjector;
import com.galbetia.app.view.activites.order.OrderPresenter;
import com.galbetia.app.view.activites.order.OrderPresenter_Factory;
import com.galbetia.app.view.activites.order.PayPresenter;
import com.galbetia.app.view.activites.order.PayPresenter_Factory;
import com.galbetia.app.view.activites.order.PrePayActivity;
import com.galbetia.app.view.activites.order.PrePayActivity_MembersInjector;
import com.galbetia.app.view.activites.order.PrePayChooseWayActivity;
import com.galbetia.app.view.activites.order.PrePayChooseWayActivity_MembersInjector;
import com.galbetia.app.view.activites.order.PrePayViewerActivity;
import com.galbetia.app.view.activites.order.PrePayViewerActivity_MembersInjector;
import com.galbetia.app.view.di.modules.UserModule;
import com.galbetia.app.view.di.modules.UserModule_ProvideAddrAddUsecaseFactory;
import com.galbetia.app.view.di.modules.UserModule_ProvideAddrDeleteUsecaseFactory;
import com.galbetia.app.view.di.modules.UserModule_ProvideAddrEditUsecaseFactory;
import com.galbetia.app.view.di.modules.UserModule_ProvideAddrQueryUsecaseFactory;
import com.galbetia.app.view.fragments.me.MeFragment;
import com.galbetia.app.view.fragments.me.MeFragment_MembersInjector;
import com.galbetia.app.view.fragments.me.MePresenter;
import com.galbetia.app.view.fragments.me.MePresenter_Factory;
import com.galbetia.app.view.fragments.shopcar.ShopCarFragment;
import com.galbetia.app.view.fragments.shopcar.ShopCarFragment_MembersInjector;
import com.galbetia.app.view.fragments.shopcar.ShopPresenter;
import com.galbetia.app.view.fragments.shopcar.ShopPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.privifen.data.cache.AppCache;
import me.privifen.domain.executor.PostExecutionThread;
import me.privifen.domain.executor.ThreadExecutor;
import me.privifen.domain.interactor.UseCase;
import me.privifen.domain.interactor.addr.AddrAddUsecase;
import me.privifen.domain.interactor.addr.AddrAddUsecase_Factory;
import me.privifen.domain.interactor.addr.AddrDeleteUsecase;
import me.privifen.domain.interactor.addr.AddrDeleteUsecase_Factory;
import me.privifen.domain.interactor.addr.AddrEditUsecase;
import me.privifen.domain.interactor.addr.AddrEditUsecase_Factory;
import me.privifen.domain.interactor.addr.AddrQueryUsecase;
import me.privifen.domain.interactor.addr.AddrQueryUsecase_Factory;
import me.privifen.domain.repostitory.UserRepository;

/**
 * Implements UserComponent by holding one provider or members injector per binding. Every field is
 * assigned once in initialize and never reassigned, so one instance can serve any number of inject
 * calls.
 */
public final class DaggerUserComponent implements UserComponent {
  /**
   * Bridge to the ApplicationComponent: this field and the cache, context and executor providers
   * are anonymous factories set in initialize, and each one asks the parent component for the
   * value on every get.
   */
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AppCache> appCacheProvider;

  private Provider<Context> contextProvider;

  private Provider<MePresenter> mePresenterProvider;

  private MembersInjector<MeFragment> meFragmentMembersInjector;

  private Provider<ShopPresenter> shopPresenterProvider;

  private MembersInjector<ShopCarFragment> shopCarFragmentMembersInjector;

  /**
   * Typed address use cases built from the executor, post-execution thread and repository
   * providers. They are not cached here, and they reach presenters only through the UseCase-typed
   * providers declared further down.
   */
  private Provider<AddrQueryUsecase> addrQueryUsecaseProvider;

  private Provider<AddrEditUsecase> addrEditUsecaseProvider;

  private Provider<AddrAddUsecase> addrAddUsecaseProvider;

  private Provider<AddrDeleteUsecase> addrDeleteUsecaseProvider;

  private Provider<AddrPresenter> addrPresenterProvider;

  private MembersInjector<ChooseAddrActivity> chooseAddrActivityMembersInjector;

  private MembersInjector<AddEditAddrActivity> addEditAddrActivityMembersInjector;

  private Provider<PayPresenter> payPresenterProvider;

  private MembersInjector<PrePayChooseWayActivity> prePayChooseWayActivityMembersInjector;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<AccountManagerActivity> accountManagerActivityMembersInjector;

  private MembersInjector<ChangePsdActivity> changePsdActivityMembersInjector;

  private MembersInjector<RecommendCodeActivity> recommendCodeActivityMembersInjector;

  private Provider<OrderPresenter> orderPresenterProvider;

  private MembersInjector<OrderActivity> orderActivityMembersInjector;

  private MembersInjector<PrePayActivity> prePayActivityMembersInjector;

  private MembersInjector<AddRecepitActivity> addRecepitActivityMembersInjector;

  private Provider<CollectionPresenter> collectionPresenterProvider;

  private MembersInjector<CollectionActivity> collectionActivityMembersInjector;

  private MembersInjector<PrePayViewerActivity> prePayViewerActivityMembersInjector;

  private Provider<CouponPresenter> couponPresenterProvider;

  private MembersInjector<CouponActivity> couponActivityMembersInjector;

  /**
   * Sourced from the ApplicationComponent like userRepositoryProvider, and read only by the four
   * address use case factories.
   */
  private Provider<ThreadExecutor> theadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * The address use cases exposed as plain UseCase through UserModule and wrapped in DoubleCheck,
   * so each one returns the object made on its first get for the rest of this component's life.
   * AddrPresenter receives these, not the typed providers above.
   */
  private Provider<UseCase> provideAddrQueryUsecaseProvider;

  private Provider<UseCase> provideAddrEditUsecaseProvider;

  private Provider<UseCase> provideAddrAddUsecaseProvider;

  private Provider<UseCase> provideAddrDeleteUsecaseProvider;

  /**
   * Reachable only through Builder.build, which has already defaulted userModule and rejected a
   * missing applicationComponent, so initialize reads both without further checks.
   */
  private DaggerUserComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }  
  
  /**
   * Entry point: call applicationComponent(...), optionally userModule(...), then build();
   * skipping the ApplicationComponent makes build throw.
   */
  public static Builder builder() {  
    return new Builder();
  }  

  /**
   * Wires the graph in dependency order. Each create call receives the current value of a field,
   * so a provider must be assigned before any line that passes it on; moving the
   * theadExecutorProvider assignment below the AddrQueryUsecase_Factory call, for example, would
   * hand that factory a null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // Each anonymous factory copies builder.applicationComponent into its own final field when it
    // is created, so later changes to the Builder do not reach this component. get() calls the
    // parent method every time and turns a null result into a NullPointerException carrying the
    // given message, instead of passing null on to a presenter.
    this.userRepositoryProvider = new Factory<UserRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public UserRepository get() {  
        return Preconditions.checkNotNull(
            applicationComponent.userRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.appCacheProvider = new Factory<AppCache>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public AppCache get() {  
        return Preconditions.checkNotNull(
            applicationComponent.appCache(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.contextProvider = new Factory<Context>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Context get() {  
        return Preconditions.checkNotNull(
            applicationComponent.context(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // MePresenter takes no members injection of its own (noOp) and is built from the repository,
    // cache and context. This same provider also serves AccountManagerActivity and
    // ChangePsdActivity.
    this.mePresenterProvider =
        MePresenter_Factory.create(MembersInjectors.noOp(), userRepositoryProvider, appCacheProvider, contextProvider);
    this.meFragmentMembersInjector = MeFragment_MembersInjector.create(mePresenterProvider);
    // ShopPresenter needs only the repository; its provider is reused by PrePayActivity and
    // PrePayViewerActivity.
    this.shopPresenterProvider =
        ShopPresenter_Factory.create(MembersInjectors.noOp(), userRepositoryProvider);
    this.shopCarFragmentMembersInjector = ShopCarFragment_MembersInjector.create(shopPresenterProvider);
    // The executor and post-execution providers are needed only by the address use cases, so they
    // are set up just before them.
    this.theadExecutorProvider = new Factory<ThreadExecutor>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ThreadExecutor get() {  
        return Preconditions.checkNotNull(
            applicationComponent.theadExecutor(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.postExecutionThreadProvider = new Factory<PostExecutionThread>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public PostExecutionThread get() {  
        return Preconditions.checkNotNull(
            applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Each address use case is built in two steps. The typed factory takes the executor, the
    // post-execution thread and the repository, and the UserModule factory turns its result into a
    // UseCase that DoubleCheck caches. For example, every get on provideAddrQueryUsecaseProvider
    // after the first returns the object made by the first, while a second DaggerUserComponent
    // builds its own.
    this.addrQueryUsecaseProvider =
        AddrQueryUsecase_Factory.create(
            MembersInjectors.noOp(),
            theadExecutorProvider,
            postExecutionThreadProvider,
            userRepositoryProvider);
    // builder.userModule is never null here, because build substitutes a default module before
    // this constructor runs.
    this.provideAddrQueryUsecaseProvider = DoubleCheck.provider(
        UserModule_ProvideAddrQueryUsecaseFactory.create(builder.userModule, addrQueryUsecaseProvider));
    this.addrEditUsecaseProvider =
        AddrEditUsecase_Factory.create(
            MembersInjectors.noOp(),
            theadExecutorProvider,
            postExecutionThreadProvider,
            userRepositoryProvider);
    this.provideAddrEditUsecaseProvider = DoubleCheck.provider(
        UserModule_ProvideAddrEditUsecaseFactory.create(builder.userModule, addrEditUsecaseProvider));
    this.addrAddUsecaseProvider =
        AddrAddUsecase_Factory.create(
            MembersInjectors.noOp(),
            theadExecutorProvider,
            postExecutionThreadProvider,
            userRepositoryProvider);
    this.provideAddrAddUsecaseProvider = DoubleCheck.provider(
        UserModule_ProvideAddrAddUsecaseFactory.create(builder.userModule, addrAddUsecaseProvider));
    this.addrDeleteUsecaseProvider =
        AddrDeleteUsecase_Factory.create(
            MembersInjectors.noOp(),
            theadExecutorProvider,
            postExecutionThreadProvider,
            userRepositoryProvider);
    this.provideAddrDeleteUsecaseProvider =
        DoubleCheck.provider(
            UserModule_ProvideAddrDeleteUsecaseFactory.create(builder.userModule, addrDeleteUsecaseProvider));
    // AddrPresenter takes the four cached UseCase providers in query, edit, add, delete order.
    // ChooseAddrActivity and AddEditAddrActivity share this provider.
    this.addrPresenterProvider =
        AddrPresenter_Factory.create(
            MembersInjectors.noOp(),
            provideAddrQueryUsecaseProvider,
            provideAddrEditUsecaseProvider,
            provideAddrAddUsecaseProvider,
            provideAddrDeleteUsecaseProvider);
    this.chooseAddrActivityMembersInjector =
        ChooseAddrActivity_MembersInjector.create(addrPresenterProvider);
    this.addEditAddrActivityMembersInjector =
        AddEditAddrActivity_MembersInjector.create(addrPresenterProvider);
    // PayPresenter takes context then repository, the reverse of LoginPresenter's argument order
    // below, so each factory's own parameter order must be kept when editing.
    this.payPresenterProvider =
        PayPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, userRepositoryProvider);
    this.prePayChooseWayActivityMembersInjector =
        PrePayChooseWayActivity_MembersInjector.create(payPresenterProvider);
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(MembersInjectors.noOp(), userRepositoryProvider, contextProvider);
    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(loginPresenterProvider);
    this.accountManagerActivityMembersInjector =
        AccountManagerActivity_MembersInjector.create(mePresenterProvider);
    this.changePsdActivityMembersInjector = ChangePsdActivity_MembersInjector.create(mePresenterProvider);
    this.recommendCodeActivityMembersInjector =
        RecommendCodeActivity_MembersInjector.create(loginPresenterProvider);
    this.orderPresenterProvider =
        OrderPresenter_Factory.create(MembersInjectors.noOp(), userRepositoryProvider);
    this.orderActivityMembersInjector = OrderActivity_MembersInjector.create(orderPresenterProvider);
    // PrePayActivity receives two presenters, so its injector takes the pay and shop providers in
    // that order.
    this.prePayActivityMembersInjector =
        PrePayActivity_MembersInjector.create(payPresenterProvider, shopPresenterProvider);
    // AddRecepitActivity gets the repository provider directly, with no presenter in between.
    this.addRecepitActivityMembersInjector =
        AddRecepitActivity_MembersInjector.create(userRepositoryProvider);
    this.collectionPresenterProvider =
        CollectionPresenter_Factory.create(MembersInjectors.noOp(), userRepositoryProvider);
    this.collectionActivityMembersInjector =
        CollectionActivity_MembersInjector.create(collectionPresenterProvider);
    // PrePayViewerActivity combines the pay, shop and order presenters, so all three providers
    // must already be assigned at this point.
    this.prePayViewerActivityMembersInjector =
        PrePayViewerActivity_MembersInjector.create(
            payPresenterProvider, shopPresenterProvider, orderPresenterProvider);
    // CouponPresenter takes the repository then the context, both coming from the
    // ApplicationComponent bridges.
    this.couponPresenterProvider =
        CouponPresenter_Factory.create(MembersInjectors.noOp(), userRepositoryProvider, contextProvider);
    this.couponActivityMembersInjector = CouponActivity_MembersInjector.create(couponPresenterProvider);
  }

  /**
   * Delegates to the members injector prepared in initialize. Every inject method below follows
   * the same pattern except the ChangeNickActivity one.
   */
  @Override
  public void inject(MeFragment meFragment) {  
    meFragmentMembersInjector.injectMembers(meFragment);
  }

  @Override
  public void inject(ShopCarFragment shopCarFragment) {  
    shopCarFragmentMembersInjector.injectMembers(shopCarFragment);
  }

  @Override
  public void inject(ChooseAddrActivity chooseAddrActivity) {  
    chooseAddrActivityMembersInjector.injectMembers(chooseAddrActivity);
  }

  @Override
  public void inject(AddEditAddrActivity addEditAddrActivity) {  
    addEditAddrActivityMembersInjector.injectMembers(addEditAddrActivity);
  }

  @Override
  public void inject(PrePayChooseWayActivity prePayChooseWayActivity) {  
    prePayChooseWayActivityMembersInjector.injectMembers(prePayChooseWayActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {  
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  /**
   * Uses the injector built on mePresenterProvider, the same presenter source as MeFragment and
   * ChangePsdActivity.
   */
  @Override
  public void inject(AccountManagerActivity accountManagerActivity) {  
    accountManagerActivityMembersInjector.injectMembers(accountManagerActivity);
  }

  @Override
  public void inject(ChangePsdActivity changePsdActivity) {  
    changePsdActivityMembersInjector.injectMembers(changePsdActivity);
  }

  @Override
  public void inject(RecommendCodeActivity recommendCodeActivity) {  
    recommendCodeActivityMembersInjector.injectMembers(recommendCodeActivity);
  }

  /**
   * ChangeNickActivity has no injector field; it is passed to a no-op members injector, so this
   * call sets nothing on it.
   */
  @Override
  public void inject(ChangeNickActivity nickActivity) {  
    MembersInjectors.<ChangeNickActivity>noOp().injectMembers(nickActivity);
  }

  @Override
  public void inject(OrderActivity orderActivity) {  
    orderActivityMembersInjector.injectMembers(orderActivity);
  }

  /**
   * Fills both the pay and shop presenter members of the activity in one call.
   */
  @Override
  public void inject(PrePayActivity activity) {  
    prePayActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AddRecepitActivity activity) {  
    addRecepitActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CollectionActivity activity) {  
    collectionActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Fills the pay, shop and order presenter members together.
   */
  @Override
  public void inject(PrePayViewerActivity activity) {  
    prePayViewerActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CouponActivity activity) {  
    couponActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two inputs of the graph. Each setter rejects null at once through checkNotNull
   * and returns this for chaining.
   */
  public static final class Builder {
    private UserModule userModule;

    private ApplicationComponent applicationComponent;

    private Builder() {  
    }

    /**
     * A missing UserModule is replaced by a new default instance, but a missing
     * ApplicationComponent ends in an IllegalStateException naming that class. Calling build twice
     * gives two separate components that share the same UserModule and ApplicationComponent
     * objects.
     */
    public UserComponent build() {  
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    /**
     * Overrides the default module. Passing null throws a NullPointerException here rather than
     * falling back to the default in build.
     */
    public Builder userModule(UserModule userModule) {  
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
