/*
 * Builds AddrAddUsecase instances for Dagger. It holds one provider per constructor argument plus
 * a members injector. Each get() first constructs the use case from a freshly provided executor,
 * post-execution thread and repository, then runs field and method injection on it. No instance is
 * cached, so every call yields a new object; any scoping must come from whatever wraps this
 * factory.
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
 * 新增地址
 */
public final class AddrAddUsecase_Factory implements Factory<AddrAddUsecase> {
    private final MembersInjector<AddrAddUsecase> addrAddUsecaseMembersInjector;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<UserRepository> repositoryProvider;

    public AddrAddUsecase_Factory(
            MembersInjector<AddrAddUsecase> addrAddUsecaseMembersInjector,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<UserRepository> repositoryProvider) {

        // These null checks run only when the JVM has assertions enabled; otherwise a null
        // argument is stored and fails later inside get().
        assert addrAddUsecaseMembersInjector != null;
        this.addrAddUsecaseMembersInjector = addrAddUsecaseMembersInjector;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AddrAddUsecase get() {
        // Constructor injection must come first because the members injector needs an existing
        // object; injectMembers returns that same instance after filling it.
        return MembersInjectors.injectMembers(
                addrAddUsecaseMembersInjector,
                new AddrAddUsecase(
                        threadExecutorProvider.get(),
                        postExecutionThreadProvider.get(),
                        repositoryProvider.get()));
    }

    public static Factory<AddrAddUsecase> create(
            MembersInjector<AddrAddUsecase> addrAddUsecaseMembersInjector,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<UserRepository> repositoryProvider) {
        return new AddrAddUsecase_Factory(
                addrAddUsecaseMembersInjector, threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
    }
}
