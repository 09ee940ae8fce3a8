package me.privifen.data.executor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import me.privifen.domain.executor.ThreadExecutor;

/**
 * Runs use cases on a fixed pool of corePoolSize threads. Jobs beyond that wait in an unbounded
 * queue, so execute never rejects.
 */
public class JobExecutor implements ThreadExecutor {
    private static final int KEEP_ALIVE_TIME = 10;

    private final ThreadPoolExecutor threadPoolExecutor;

    public JobExecutor(int corePoolSize) {
        this.threadPoolExecutor = new ThreadPoolExecutor(corePoolSize, corePoolSize,
                KEEP_ALIVE_TIME, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new JobThreadFactory());
    }

    @Override
    public void execute(Runnable runnable) {
        this.threadPoolExecutor.execute(runnable);
    }

    private static class JobThreadFactory implements ThreadFactory {
        private int counter = 0;

        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, "android_" + counter++);
        }
    }
}
