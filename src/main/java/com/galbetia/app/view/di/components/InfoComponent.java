/*
 * Declares an activity-scoped component that depends on ApplicationComponent and draws its extra
 * bindings from InfoModule. It offers one inject overload per covered screen: commodity search and
 * sorting, the launcher and main tab, flash sale, browsing history, order detail and express, the
 * payment result, restaurant lists, the index and sort fragments, and the two payment entry
 * activities. Each overload fills the injectable members of the object passed to it. Building an
 * implementation requires an ApplicationComponent, and adding a screen means adding an overload
 * for its concrete type here.
 */
package com.galbetia.app.view.di.components;

import com.galbetia.app.view.activites.commodity.CommoditySearchActivity;
import com.galbetia.app.view.activites.commodity.CommoditySearchListActivity;
import com.galbetia.app.view.activites.commodity.CommoditySortListActivity;
import com.galbetia.app.view.activites.entry.LauncherActivity;
import com.galbetia.app.view.activites.entry.MainTabActivity;
import com.galbetia.app.view.activites.flashsale.FlashSaleActivity;
import com.galbetia.app.view.activites.history.BrowserHistoryActivity;
import com.galbetia.app.view.activites.order.DetailActivity;
import com.galbetia.app.view.activites.order.ExpressActivity;
import com.galbetia.app.view.activites.payresult.PaySucessActivity;
import com.galbetia.app.view.activites.restaurant.RestaurantListBaseActivity;
import com.galbetia.app.view.di.modules.InfoModule;
import com.galbetia.app.view.fragments.index.IndexFragment;
import com.galbetia.app.view.fragments.sort.SortFragment;
import com.galbetia.app.wxapi.AliPayEntryActivity;
import com.galbetia.app.wxapi.WXPayEntryActivity;

import dagger.Component;

import me.privifen.domain.interactor.PerActivity;

@PerActivity
@Component(
        dependencies = {ApplicationComponent.class},
        modules = {InfoModule.class})
public interface InfoComponent {

    void inject(CommoditySearchActivity commoditySearchActivity);

    void inject(CommoditySearchListActivity commoditySearchListActivity);

    void inject(CommoditySortListActivity commoditySortListActivity);

    void inject(LauncherActivity launcherActivity);

    void inject(MainTabActivity mainTabActivity);

    void inject(FlashSaleActivity flashSaleActivity);

    void inject(BrowserHistoryActivity browserHistoryActivity);

    void inject(DetailActivity detailActivity);

    void inject(ExpressActivity expressActivity);

    void inject(PaySucessActivity paySucessActivity);

    // Overloads are chosen by the static type, so injecting a subclass of
    // RestaurantListBaseActivity through this method fills only members declared on the base
    // class.
    void inject(RestaurantListBaseActivity restaurantListBaseActivity);

    void inject(IndexFragment indexFragment);

    void inject(SortFragment sortFragment);

    void inject(AliPayEntryActivity aliPayEntryActivity);

    void inject(WXPayEntryActivity wxPayEntryActivity);

}
