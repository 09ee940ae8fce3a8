/*
 * Interactor that passes its stored address item to the user repository's add call and returns the
 * repository's observable as the work that UseCase runs.
 */
package me.privifen.domain.interactor.addr;

import javax.inject.Inject;

import me.privifen.domain.domain.viewmodel.AddressItem;
import me.privifen.domain.executor.PostExecutionThread;
import me.privifen.domain.executor.ThreadExecutor;
import me.privifen.domain.interactor.UseCase;
import me.privifen.domain.repostitory.UserRepository;

import rx.Observable;

/**
 * 新增地址: saves the address item and emits whether it was stored.
 */
public class AddrAddUsecase extends UseCase {

    private final UserRepository repository;

    /**
     * Set through setAddressItem before execute.
     */
    private AddressItem addressItem;

    @Inject
    public AddrAddUsecase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setAddressItem(AddressItem addressItem) {
        this.addressItem = addressItem;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The field is read only when execute builds the observable, so a later setAddressItem
        // call affects only the next run; a null item reaches the repository unchecked.
        return repository.addAddressItem(addressItem);
    }
}
