/*
 * Supplies AddrDeleteUsecase objects to the dependency graph. Each get() asks the three providers
 * for a thread executor, a post-execution thread and a user repository, and passes them to the
 * constructor in that order. It then hands the new object to the members injector for any injected
 * fields or methods. The providers are queried on every call, so their own scoping decides whether
 * these dependencies are shared.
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
 * 删除地址
 */
public final class AddrDeleteUsecase_Factory implements Factory<AddrDeleteUsecase> {
    private final MembersInjector<AddrDeleteUsecase> addrDeleteUsecaseMembersInjector;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<UserRepository> repositoryProvider;

    public AddrDeleteUsecase_Factory(
            MembersInjector<AddrDeleteUsecase> addrDeleteUsecaseMembersInjector,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<UserRepository> repositoryProvider) {

        // These are plain assert statements, so with assertions disabled, which is the JVM
        // default, nulls pass through unchecked.
        assert addrDeleteUsecaseMembersInjector != null;
        this.addrDeleteUsecaseMembersInjector = addrDeleteUsecaseMembersInjector;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AddrDeleteUsecase get() {
        // A new use case is built on every call; nothing is cached here.
        return MembersInjectors.injectMembers(
                addrDeleteUsecaseMembersInjector,
                new AddrDeleteUsecase(
                        threadExecutorProvider.get(),
                        postExecutionThreadProvider.get(),
                        repositoryProvider.get()));
    }

    /**
     * Static entry point equivalent to the constructor, typed as the Factory interface so callers
     * only see get().
     */
    public static Factory<AddrDeleteUsecase> create(
            MembersInjector<AddrDeleteUsecase> addrDeleteUsecaseMembersInjector,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<UserRepository> repositoryProvider) {
        return new AddrDeleteUsecase_Factory(
                addrDeleteUsecaseMembersInjector, threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
    }
}
