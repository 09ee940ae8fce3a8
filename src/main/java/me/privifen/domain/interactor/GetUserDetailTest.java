/*
 * Use case built by injection from a background executor, a post-execution thread and a user
 * repository. The executor and the post-execution thread go to the UseCase base class, and the
 * repository is kept on this instance.
 */
package me.privifen.domain.interactor;

import javax.inject.Inject;

import me.privifen.domain.domain.entity.UserInfoResponse;
import me.privifen.domain.executor.PostExecutionThread;
import me.privifen.domain.executor.ThreadExecutor;
import me.privifen.domain.repostitory.UserRepository;

import rx.Observable;

public class GetUserDetailTest extends UseCase {

    private final UserRepository repository;

	/**
	 * Set through setUserId before the use case runs; nothing here reads it.
	 */
	private String userId;

    @Inject protected GetUserDetailTest(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Override protected Observable<UserInfoResponse> buildUseCaseObservable() {
		return null;
	}
}
