/*
 * Exercises the app's local storage through the application's real dependency graph. The address
 * use cases are built from the generated Dagger factories around the component's executors and
 * user repository, while cart and favourite rows are driven straight through the repository. Each
 * repository call returns an RxJava Observable, and Steps.first takes its first value before the
 * assertions run. The exact lists expected below assume that each test starts with empty tables in
 * a new Robolectric application.
 */
package com.galbetia.app;

import com.galbetia.app.view.AndroidApplication;
import com.galbetia.app.view.di.components.ApplicationComponent;
import com.galbetia.app.view.di.modules.UserModule;
import com.galbetia.app.view.di.modules.UserModule_ProvideAddrAddUsecaseFactory;
import com.galbetia.app.view.di.modules.UserModule_ProvideAddrDeleteUsecaseFactory;
import com.galbetia.app.view.di.modules.UserModule_ProvideAddrEditUsecaseFactory;
import com.galbetia.app.view.di.modules.UserModule_ProvideAddrQueryUsecaseFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dagger.internal.MembersInjectors;
import me.privifen.domain.domain.viewmodel.AddressItem;
import me.privifen.domain.domain.viewmodel.Collection;
import me.privifen.domain.domain.viewmodel.ShopCarData;
import me.privifen.domain.interactor.UseCase;
import me.privifen.domain.interactor.addr.AddrAddUsecase;
import me.privifen.domain.interactor.addr.AddrAddUsecase_Factory;
import me.privifen.domain.interactor.addr.AddrDeleteUsecase;
import me.privifen.domain.interactor.addr.AddrDeleteUsecase_Factory;
import me.privifen.domain.interactor.addr.AddrEditUsecase;
import me.privifen.domain.interactor.addr.AddrEditUsecase_Factory;
import me.privifen.domain.interactor.addr.AddrQueryUsecase_Factory;
import me.privifen.domain.repostitory.UserRepository;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The local database (LiteOrm) through the address use cases and UserRepostitoryImpl, joined as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {
    /**
     * Read once per test; its executor, post-execution-thread and repository accessors are handed
     * as method references to the factories below.
     */
    private ApplicationComponent c;
    private UserRepository repository;

    @Before
    public void graph() {
        // The cast requires the manifest's application class to be AndroidApplication, which
        // Robolectric instantiates for each test.
        c = ((AndroidApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
        repository = c.userRepository();
    }

    /** Runs the use case with a subscriber, as the address presenter does, and returns its first result. */
    @SuppressWarnings("unchecked")
    private static <T> T run(UseCase useCase) throws Exception {
        // Observable.create hands each subscriber to useCase.execute, so subscribing through
        // Steps.first runs the use case once; the unchecked cast relies on the caller's T, e.g.
        // Boolean for add and List<AddressItem> for query.
        return (T) Steps.first(Observable.create(useCase::execute));
    }

    /**
     * Joins the names in list order with * after the default one, so a string like "Cid* Bob Ann"
     * pins both the order and which single row is default; trim drops the trailing space.
     */
    private static String names(List<AddressItem> list) {
        StringBuilder b = new StringBuilder();
        for (AddressItem item : list) {
            b.append(item.getName()).append(item.getIsDefault() ? "*" : "").append(' ');
        }
        return b.toString().trim();
    }

    @Test
    public void addressesAddEditDeleteAndTheDefault() throws Exception {
        // The generated factories are called by hand with a no-op members injector, so the use
        // cases get the component's own executors and repository, the same ones the app's screens
        // use.
        UserModule module = new UserModule();
        AddrAddUsecase add = (AddrAddUsecase) UserModule_ProvideAddrAddUsecaseFactory.create(module, AddrAddUsecase_Factory.create(
                MembersInjectors.<AddrAddUsecase>noOp(), c::theadExecutor, c::postExecutionThread, c::userRepository)).get();
        AddrEditUsecase edit = (AddrEditUsecase) UserModule_ProvideAddrEditUsecaseFactory.create(module, AddrEditUsecase_Factory.create(
                MembersInjectors.<AddrEditUsecase>noOp(), c::theadExecutor, c::postExecutionThread, c::userRepository)).get();
        AddrDeleteUsecase delete = (AddrDeleteUsecase) UserModule_ProvideAddrDeleteUsecaseFactory.create(module, AddrDeleteUsecase_Factory.create(
                MembersInjectors.<AddrDeleteUsecase>noOp(), c::theadExecutor, c::postExecutionThread, c::userRepository)).get();
        // The query stays typed as the base UseCase because only its result is read; it takes no
        // input.
        UseCase query = UserModule_ProvideAddrQueryUsecaseFactory.create(module, AddrQueryUsecase_Factory.create(
                MembersInjectors.noOp(), c::theadExecutor, c::postExecutionThread, c::userRepository)).get();

        // Ann is added as non-default, then Bob and then Cid as defaults, so adding Cid must clear
        // Bob's default flag.
        for (String[] a : new String[][]{{"Ann", "false"}, {"Bob", "true"}, {"Cid", "true"}}) {
            add.setAddressItem(new AddressItem(a[0], "13800138000", "上海市", "世纪大道100号", Boolean.parseBoolean(a[1])));
            assertTrue(this.<Boolean>run(add));
            // the database lies in the app's own folder, not on shared storage
            assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("galbetia.db").isFile());
        }
        // The default comes first, then the others newest first; a new default clears the old one.
        List<AddressItem> list = run(query);
        // Trace: Cid is the default and comes first; Bob, added after Ann, comes next, and Ann,
        // the oldest, comes last.
        assertEquals("Cid* Bob Ann", names(list));

        // Index 2 is Ann, the oldest non-default row; making her default and changing her street
        // checks that an edit both moves the default and stores the other fields.
        AddressItem ann = list.get(2);
        ann.setIsDefault(true);
        ann.setLocationInfo("建国路88号");
        edit.setAddressItem(ann);
        assertTrue(this.<Boolean>run(edit));
        assertEquals("Ann* Cid Bob", names(run(query)));
        // The repository's own default lookup must return the edited row with its new street.
        AddressItem byDefault = Steps.first(repository.getDefaultAddressItem());
        assertEquals("建国路88号", byDefault.getLocationInfo());

        // Index 0 is the Cid item read before the edit; deleting through it must still remove Cid,
        // leaving Ann as default followed by Bob.
        delete.setAddressItem(list.get(0));
        assertTrue(this.<Boolean>run(delete));
        assertEquals("Ann* Bob", names(run(query)));
    }

    @Test
    public void cartAddCountCheckSelectAllAndDelete() throws Exception {
        // Product 7 is added twice (2, then 3) and product 9 once, so product 7's count must sum
        // to 5 and the cart must hold two rows.
        for (int[] p : new int[][]{{7, 2}, {7, 3}, {9, 1}}) {
            ShopCarData row = new ShopCarData();
            row.setProductId(p[0]);
            row.setNum(p[1]);
            assertTrue(Steps.first(repository.addShopCar(row)));
        }
        // A product already in the cart has its count raised rather than a second row.
        assertEquals(5, (int) Steps.first(repository.ShopCarNum(7)));
        // A product never added reports a count of 0.
        assertEquals(0, (int) Steps.first(repository.ShopCarNum(8)));
        List<ShopCarData> rows = Steps.first(repository.loadShopCarData());
        assertEquals(2, rows.size());
        // New rows start unchecked, so select-all is false.
        assertFalse(Steps.first(repository.shopCarSelectedAll()));

        // Index 1 is used as product 7, so the load is expected to list product 9 first, as the
        // last assertions confirm.
        ShopCarData seven = rows.get(1);
        seven.setChecked(true);
        // Checking one of the two rows gives one selected row and still no select-all;
        // changeAllshopCarStatue(true) then checks both rows.
        assertTrue(Steps.first(repository.updateShopCar(seven)));
        assertEquals(1, Steps.first(repository.getSelectedShopCar()).size());
        assertFalse(Steps.first(repository.shopCarSelectedAll()));
        assertTrue(Steps.first(repository.changeAllshopCarStatue(true)));
        assertTrue(Steps.first(repository.shopCarSelectedAll()));
        assertEquals(2, Steps.first(repository.getSelectedShopCar()).size());

        // Deleting through the list removes product 7's whole row, so its count falls back to 0.
        assertTrue(Steps.first(repository.deleteShopCar(Collections.singletonList(seven))));
        rows = Steps.first(repository.loadShopCarData());
        assertEquals(1, rows.size());
        assertEquals(9, rows.get(0).getProductId());
        assertEquals(0, (int) Steps.first(repository.ShopCarNum(7)));
    }

    @Test
    public void favouritesAddFindAndRemove() throws Exception {
        // The boolean argument is not read back; both ids count as collected afterwards.
        assertTrue(Steps.first(repository.addCollection("12", false)));
        assertTrue(Steps.first(repository.addCollection("5", true)));
        assertTrue(Steps.first(repository.hasCollected("12")));
        assertFalse(Steps.first(repository.hasCollected("3")));
        List<Collection> all = Steps.first(repository.getLocalCollectionItem());
        assertEquals(2, all.size());

        // Cancelling the same id twice returns true and then false, since nothing matches "12" the
        // second time.
        assertTrue(Steps.first(repository.cancelCollection("12")));
        assertFalse(Steps.first(repository.hasCollected("12")));
        assertFalse(Steps.first(repository.cancelCollection("12")));
        // Passing every remaining entry, in a new ArrayList, leaves the favourites empty
        // afterwards.
        assertTrue(Steps.first(repository.reserveCollection(new ArrayList<>(Steps.first(repository.getLocalCollectionItem())))));
        assertEquals(0, Steps.first(repository.getLocalCollectionItem()).size());
    }
}
