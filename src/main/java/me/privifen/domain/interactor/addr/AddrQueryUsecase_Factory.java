/*
 * Provides AddrQueryUsecase objects on demand. Four collaborators are captured once at
 * construction. Each get() pulls current values from the three providers, constructs the use case
 * with them, and applies the members injector before returning, so callers receive a fully
 * injected, newly created object every time.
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
 * 查询地址
 */
public final class AddrQueryUsecase_Factory implements Factory<AddrQueryUsecase> {
    /**
     * Runs after construction to inject any members of the use case that its constructor does not
     * set.
     */
    private final MembersInjector<AddrQueryUsecase> addrQueryUsecaseMembersInjector;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<UserRepository> repositoryProvider;

    public AddrQueryUsecase_Factory(
            MembersInjector<AddrQueryUsecase> addrQueryUsecaseMembersInjector,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<UserRepository> repositoryProvider) {

        // These checks are active only with assertions enabled; with assertions off, nulls are
        // stored without complaint.
        assert addrQueryUsecaseMembersInjector != null;
        this.addrQueryUsecaseMembersInjector = addrQueryUsecaseMembersInjector;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AddrQueryUsecase get() {
        // If any provider throws, no use case is created and the exception propagates to the
        // caller of get().
        return MembersInjectors.injectMembers(
                addrQueryUsecaseMembersInjector,
                new AddrQueryUsecase(
                        threadExecutorProvider.get(),
                        postExecutionThreadProvider.get(),
                        repositoryProvider.get()));
    }

    /**
     * Returns the factory through its interface type, with the same behavior as calling the
     * constructor directly.
     */
    public static Factory<AddrQueryUsecase> create(
            MembersInjector<AddrQueryUsecase> addrQueryUsecaseMembersInjector,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<UserRepository> repositoryProvider) {
        return new AddrQueryUsecase_Factory(
                addrQueryUsecaseMembersInjector, threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
    }
}
