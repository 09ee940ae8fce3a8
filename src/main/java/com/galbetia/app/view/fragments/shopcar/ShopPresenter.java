/*
 * Drives the cart screen: each public method subscribes once to a repository observable and turns
 * what it emits into view callbacks. Loading runs in two stages: loadShopCar fetches the stored
 * cart rows, and a non-empty list goes on to loadProductData, whose product info reaches the view
 * together with those same rows. Errors always go to the inherited handle. Loading and adding also
 * report onLoadProductsFailed, while update, delete and the selection calls report nothing more.
 * Deletion tells no view directly but posts an event, and since the callbacks call getView(), a
 * view must be set before any request.
 */
package com.galbetia.app.view.fragments.shopcar;

import com.galbetia.app.view.event.ShopCarChangedEvent;

import java.util.List;

import javax.inject.Inject;

import me.privifen.domain.domain.entity.order.ProductItem;
import me.privifen.domain.domain.viewmodel.ShopCarData;
import me.privifen.domain.repostitory.UserRepository;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * Cart presenter: rows live in the local database, product info comes from the server.
 */
public class ShopPresenter extends ShopCar.Presenter {

    /**
     * Set once by the constructor; every cart read and write in this class goes through it.
     */
    private UserRepository userRepository;

    @Inject
    public ShopPresenter(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    public void loadShopCar() {
        userRepository.loadShopCarData().subscribe(new Subscriber<List<ShopCarData>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
                // After handle, the view gets the same failure callback used by the product stage
                // and by adding.
                getView().onLoadProductsFailed();
            }

            @Override
            public void onNext(List<ShopCarData> shopCarDataList) {
                // An empty cart needs no product info.
                if (shopCarDataList.isEmpty()) {
                    // The view receives null instead of product info here, so onLoadProducts must
                    // accept a null item.
                    getView().onLoadProducts(shopCarDataList, null);
                } else {
                    loadProductData(shopCarDataList);
                }
            }
        });
    }

    private void loadProductData(final List<ShopCarData> shopCarDataList) {
        // Each ProductItem emitted is paired with the whole row list, so two emissions would mean
        // two onLoadProducts calls with the same rows.
        userRepository.loadProductData(shopCarDataList).subscribe(new Subscriber<ProductItem>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
                getView().onLoadProductsFailed();
            }

            @Override
            public void onNext(ProductItem productItem) {
                // The list is final so this anonymous subscriber can capture it from
                // loadProductData's parameter.
                getView().onLoadProducts(shopCarDataList, productItem);
            }
        });
    }

    @Override
    public void addToShopCar(ShopCarData shopCarData) {
        userRepository.addShopCar(shopCarData).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
                getView().onLoadProductsFailed();
            }

            @Override
            public void onNext(Boolean added) {
                // A false result goes the same way as an error, so the view sees one failure
                // callback for both.
                if (added) {
                    getView().onLoadProductsSuccess();
                } else {
                    getView().onLoadProductsFailed();
                }
            }
        });
    }

    @Override
    public void updateShopCar(ShopCarData shopCarData, final int position) {
        // position is final and captured, so the view is told to refresh only the row that
        // changed; on error only handle runs and the view is left as it was.
        userRepository.updateShopCar(shopCarData).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                getView().onUpdateProduct(position);
            }
        });
    }

    @Override
    public void deleteShopCar(List<ShopCarData> shopCarDataList) {
        // The whole list is handed to the repository in one call rather than row by row.
        userRepository.deleteShopCar(shopCarDataList).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                // Posted once the rows are gone, so every cart list reloads what is left.
                EventBus.getDefault().post(new ShopCarChangedEvent());
            }
        });
    }

    @Override
    public void getAllSelected() {
        // The selected rows are forwarded as the repository emits them, with no filtering here.
        userRepository.getSelectedShopCar().subscribe(new Subscriber<List<ShopCarData>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
            }

            @Override
            public void onNext(List<ShopCarData> shopCarDataList) {
                getView().onGetSelectedProduct(shopCarDataList);
            }
        });
    }

    @Override
    public void selectAll(boolean checked) {
        // checked is passed straight to the repository; the view hears only that the change
        // finished, not which value was applied.
        userRepository.changeAllshopCarStatue(checked).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                getView().onSelectedAll();
            }
        });
    }

    @Override
    public void isAllSelected() {
        userRepository.shopCarSelectedAll().subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
            }

            @Override
            public void onNext(Boolean allSelected) {
                // Forwards the repository's answer unchanged, so the view decides how to show it.
                getView().onAllSelected(allSelected);
            }
        });
    }
}
