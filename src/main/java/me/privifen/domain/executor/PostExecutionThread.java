package me.privifen.domain.executor;

import rx.Scheduler;

/**
 * Thread abstraction created to change the execution context from any thread to any other thread.
 * Useful to encapsulate a UI thread for example
 */
public interface PostExecutionThread {
    /**
     * Scheduler on which use case results are delivered, such as a UI thread.
     */
    Scheduler getScheduler();
}
