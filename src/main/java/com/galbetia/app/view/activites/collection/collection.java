/*
 * Contract between the saved-products screen and its presenter. Presenter declares the add,
 * cancel, check and load operations on top of BasePresenter's view handling, and View has one
 * result callback for each of them. The abstract methods are package-private, so code that calls
 * them through this type must be in this package.
 */
package com.galbetia.app.view.activites.collection;

import com.galbetia.app.view.activites.mvpbase.BasePresenter;

import java.util.List;

import me.privifen.domain.domain.entity.order.ProductItem;
import me.privifen.domain.domain.viewmodel.Collection;

public interface collection {
    interface View {

        void onAddCollection();

        void onCancelCollected();

        void onLoadCollection(ProductItem mProducItem,List<Collection> list);

        void onIsCollected(boolean isCollected);
    }

    abstract class Presenter extends BasePresenter<View> {

        abstract void addCollection(String productId,boolean type);

        abstract void cancelCollection(String productId);

        abstract void loadCollection(List<Collection> mList);

        abstract void loadCollectionRecord();


        abstract void hasCollection(String productId);

    }
}
