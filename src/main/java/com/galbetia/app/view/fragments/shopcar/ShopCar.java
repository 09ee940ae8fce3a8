package com.galbetia.app.view.fragments.shopcar;

import com.galbetia.app.view.activites.mvpbase.BasePresenter;

import java.util.List;

import me.privifen.domain.domain.entity.order.ProductItem;
import me.privifen.domain.domain.viewmodel.ShopCarData;

/**
 * Contract between the shop car screens (cart tab, detail, prepay) and the shop car presenter.
 */
public interface ShopCar {
    interface View {
        /**
         * Cart rows and their product info; row i of data matches row i of productItem.getData().
         * productItem is null for an empty cart.
         */
        void onLoadProducts(List<ShopCarData> data, ProductItem productItem);

        /**
         * A product was added to the cart.
         */
        void onLoadProductsSuccess();

        void onLoadProductsFailed();

        /**
         * The row at this position was written to the cart.
         */
        void onUpdateProduct(int position);

        void onGetSelectedProduct(List<ShopCarData> selectedProducts);

        /**
         * Every row was set to the checked state asked for.
         */
        void onSelectedAll();

        void onAllSelected(boolean isAllSelected);
    }

    /**
     * Public, since the detail and prepay screens outside this package call it too.
     */
    abstract class Presenter extends BasePresenter<View> {

        public abstract void loadShopCar();

        public abstract void addToShopCar(ShopCarData shopCarData);

        public abstract void updateShopCar(ShopCarData shopCarData, int position);

        public abstract void deleteShopCar(List<ShopCarData> shopCarDataList);

        public abstract void getAllSelected();

        public abstract void selectAll(boolean checked);

        public abstract void isAllSelected();
    }
}
