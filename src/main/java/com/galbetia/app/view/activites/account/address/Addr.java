/*
 * Pairs a View callback interface with an abstract Presenter that is bound to that View through
 * BasePresenter. The View methods receive the loaded list, or the outcome of each add, edit and
 * delete request made on the presenter.
 */
package com.galbetia.app.view.activites.account.address;

import com.galbetia.app.view.activites.mvpbase.BasePresenter;

import java.util.List;

import me.privifen.domain.domain.viewmodel.AddressItem;

public interface Addr {

    interface View {

        void onAddressLoaded(List<AddressItem> addressItemList);

        void onAddAddressSucess();

        void onAddAddressFailed(String message);

        void onEditAddressSucess();

        void onEditAddressFailed(String message);

        void onDeleteAddressSucess();

        void onDeleteAddressFailed(String message);


    }


    abstract  class Presenter extends BasePresenter<View> {

        /**
         * The abstract methods are package-private, so only classes in this package can implement
         * or call them.
         */
        abstract void loadAddress();

        abstract void addAddress(AddressItem addressItem);

        abstract void editAddress(AddressItem addressItem);

        abstract void deleteAddress(AddressItem addressItem);

    }


}
