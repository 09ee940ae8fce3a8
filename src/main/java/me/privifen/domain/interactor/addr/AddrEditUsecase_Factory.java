/*
 * Creates AddrEditUsecase instances from a stored members injector and providers for the executor,
 * the post-execution thread and the repository. Its get() combines them in two steps: a
 * constructor call, then member injection. The constructor expects all four collaborators to be
 * present.
 */
package me.privifen.domain.interactor.addr;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.privifen.domain.executor.PostExecutionThread;
import me.privifen.domain.executor.ThreadExecutor;
import me.privifen.domain.repostitory.UserRepository;

/**
 * 修改地址
 */
public final class AddrEditUsecase_Factory implements Factory<AddrEditUsecase> {
    private final MembersInjector<AddrEditUsecase> addrEditUsecaseMembersInjector;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<UserRepository> repositoryProvider;

    public AddrEditUsecase_Factory(
            MembersInjector<AddrEditUsecase> addrEditUsecaseMembersInjector,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<UserRepository> repositoryProvider) {

        // These null guards depend on the -ea flag; without it they are skipped, and a missing
        // provider only shows up as a NullPointerException in get().
        assert addrEditUsecaseMembersInjector != null;
        this.addrEditUsecaseMembersInjector = addrEditUsecaseMembersInjector;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AddrEditUsecase get() {
        // The three provider get() calls run left to right to build the constructor arguments. The
        // object is then created, and injectMembers fills it and returns the same reference.
        return MembersInjectors.injectMembers(
                addrEditUsecaseMembersInjector,
                new AddrEditUsecase(
                        threadExecutorProvider.get(),
                        postExecutionThreadProvider.get(),
                        repositoryProvider.get()));
    }

    /**
     * Convenience static factory that only forwards its arguments to the constructor and adds no
     * checks of its own.
     */
    public static Factory<AddrEditUsecase> create(
            MembersInjector<AddrEditUsecase> addrEditUsecaseMembersInjector,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<UserRepository> repositoryProvider) {
        return new AddrEditUsecase_Factory(
                addrEditUsecaseMembersInjector, threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
    }
}
