/*
 * Declares the activity-scoped component for the user-facing screens, depending on
 * ApplicationComponent for shared services and on UserModule for the address use cases.
 * DaggerUserComponent implements it, and each inject overload maps to one members injector there,
 * apart from ChangeNickActivity, which is listed but receives nothing. Several screens share a
 * presenter source: MeFragment, AccountManagerActivity and ChangePsdActivity all draw on
 * MePresenter.
 */
package com.galbetia.app.view.di.components;

import com.galbetia.app.view.activites.account.AccountManagerActivity;
import com.galbetia.app.view.activites.account.ChangeNickActivity;
import com.galbetia.app.view.activites.account.ChangePsdActivity;
import com.galbetia.app.view.activites.account.address.AddEditAddrActivity;
import com.galbetia.app.view.activites.account.address.ChooseAddrActivity;
import com.galbetia.app.view.activites.account.login.LoginActivity;
import com.galbetia.app.view.activites.account.login.RecommendCodeActivity;
import com.galbetia.app.view.activites.collection.CollectionActivity;
import com.galbetia.app.view.activites.coupon.CouponActivity;
import com.galbetia.app.view.activites.order.AddRecepitActivity;
import com.galbetia.app.view.activites.order.OrderActivity;
import com.galbetia.app.view.activites.order.PrePayActivity;
import com.galbetia.app.view.activites.order.PrePayChooseWayActivity;
import com.galbetia.app.view.activites.order.PrePayViewerActivity;
import com.galbetia.app.view.di.modules.UserModule;
import com.galbetia.app.view.fragments.me.MeFragment;
import com.galbetia.app.view.fragments.shopcar.ShopCarFragment;

import dagger.Component;

import me.privifen.domain.interactor.PerActivity;

@PerActivity
@Component(
        dependencies = {ApplicationComponent.class},
        modules = {UserModule.class})
public interface UserComponent {

    void inject(MeFragment meFragment);

    void inject(ShopCarFragment shopCarFragment);

    void inject(ChooseAddrActivity chooseAddrActivity);

    void inject(AddEditAddrActivity addEditAddrActivity);

    void inject(LoginActivity loginActivity);

    void inject(RecommendCodeActivity recommendCodeActivity);

    void inject(AccountManagerActivity accountManagerActivity);

    void inject(ChangePsdActivity changePsdActivity);

    // The PrePay activities each take more than one presenter, so their implementations inject
    // several members in one call.
    void inject(PrePayActivity activity);

    void inject(PrePayViewerActivity activity);

    void inject(CollectionActivity activity);

    void inject(CouponActivity activity);

    void inject(AddRecepitActivity activity);

    // Declared so the activity can call inject uniformly, although its implementation injects
    // nothing.
    void inject(ChangeNickActivity nickActivity);

    void inject(PrePayChooseWayActivity prePayChooseWayActivity);

    void inject(OrderActivity orderActivity);

}
