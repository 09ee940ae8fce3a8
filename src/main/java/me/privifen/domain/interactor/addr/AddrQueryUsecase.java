/*
 * Interactor with no input: each execute asks the user repository for its address-list observable
 * and runs it through UseCase's threading.
 */
package me.privifen.domain.interactor.addr;

import javax.inject.Inject;

import me.privifen.domain.executor.PostExecutionThread;
import me.privifen.domain.executor.ThreadExecutor;
import me.privifen.domain.interactor.UseCase;
import me.privifen.domain.repostitory.UserRepository;

import rx.Observable;

/**
 * 查询地址: emits the stored address list.
 */
public class AddrQueryUsecase extends UseCase {

    private final UserRepository repository;

    @Inject
    public AddrQueryUsecase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // A fresh repository observable is built on every execute, so each run queries again.
        return repository.getAddressItem();
    }
}
