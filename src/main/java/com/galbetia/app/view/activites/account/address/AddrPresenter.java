/*
 * Runs four injected use cases, one per operation, and forwards each result to the attached View
 * through an RxJava Subscriber. Add, edit and delete first store the item on their use case and
 * then execute it, so the item is set before execute runs. Their Boolean result chooses the
 * success callback or the failure callback, which gets an empty message. Errors from any use case
 * go to handle, inherited from BasePresenter.
 */
package com.galbetia.app.view.activites.account.address;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import me.privifen.domain.domain.viewmodel.AddressItem;
import me.privifen.domain.interactor.UseCase;
import me.privifen.domain.interactor.addr.AddrAddUsecase;
import me.privifen.domain.interactor.addr.AddrDeleteUsecase;
import me.privifen.domain.interactor.addr.AddrEditUsecase;

import rx.Subscriber;

public class AddrPresenter extends Addr.Presenter {
    private UseCase query;
    private AddrDeleteUsecase delete;
    private AddrAddUsecase add;
    private AddrEditUsecase edit;

    @Inject
    public AddrPresenter(@Named ("addr/query") UseCase addrQueryUsecase, @Named("addr/edit")UseCase addrEditUsecase,
                         @Named("addr/add")UseCase addrAddUsecase, @Named("addr/delete") UseCase addrDeleteUsecase){
        query=addrQueryUsecase;
        edit=(AddrEditUsecase)addrEditUsecase;
        add=(AddrAddUsecase)addrAddUsecase;
        delete=(AddrDeleteUsecase)addrDeleteUsecase;

    }

    @Override
    void loadAddress() {
        query.execute(new Subscriber<List<AddressItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
            }

            @Override
            public void onNext(List<AddressItem> addressItemList) {
                // getView() is read on each emission, so setView must run before loadAddress. The
                // list is passed on exactly as emitted, null included.
                getView().onAddressLoaded(addressItemList);
            }
        });

    }

    @Override
    void addAddress(AddressItem addressItem) {
        add.setAddressItem(addressItem);
        add.execute(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
            }

            @Override
            public void onNext(Boolean succeeded) {
                // succeeded is unboxed, so a null Boolean emission throws NullPointerException
                // here.
                if (succeeded){
                    getView().onAddAddressSucess();
                }else getView().onAddAddressFailed("");
            }
        });

    }

    @Override
    void editAddress(AddressItem addressItem) {
        edit.setAddressItem(addressItem);
        edit.execute(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
            }

            @Override
            public void onNext(Boolean succeeded) {
                if (succeeded){
                    getView().onEditAddressSucess();
                }else getView().onEditAddressFailed("");
            }
        });

    }

    @Override
    void deleteAddress(AddressItem addressItem) {
        delete.setAddressItem(addressItem);
        delete.execute(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
            }

            @Override
            public void onNext(Boolean succeeded) {
                if (succeeded){
                    getView().onDeleteAddressSucess();
                }else getView().onDeleteAddressFailed("");

            }
        });

    }
}
