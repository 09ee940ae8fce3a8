/*
 * Base for interactors: a subclass builds an RxJava observable, and execute subscribes the
 * caller's subscriber to it with the work on the thread executor and the events delivered on the
 * post-execution scheduler. unsubscribe cancels that run. Only the latest subscription is kept, so
 * a second execute call leaves the first run with no handle.
 */
package me.privifen.domain.interactor;

import me.privifen.domain.executor.PostExecutionThread;
import me.privifen.domain.executor.ThreadExecutor;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * A unit of work: the observable built by the subclass runs on the thread executor and delivers
 * its results on the post execution thread.
 */
public abstract class UseCase {

    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;

    /**
     * Starts as an empty subscription, so calling unsubscribe before any execute has nothing to
     * cancel and does not touch null.
     */
    private Subscription subscription = Subscriptions.empty();

    protected UseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    protected abstract Observable buildUseCaseObservable();

    @SuppressWarnings("unchecked")
    public void execute(Subscriber useCaseSubscriber) {
        this.subscription = this.buildUseCaseObservable()
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(useCaseSubscriber);
    }

    public void unsubscribe() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
