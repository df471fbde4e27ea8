package app.dispatch;

import core.MetadataRepository;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Forwards load results to the delegate, then shuts the executor down.
 */
public final class ExecutorShutdownCallback extends com.facebook.appevents.p_2 {
    public final com.facebook.appevents.p_2 delegate;
    public final ThreadPoolExecutor executor;

    public ExecutorShutdownCallback(com.facebook.appevents.p_2 delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void N(Throwable error) {
        ThreadPoolExecutor pool = this.executor;

        // shutdown sits in finally, so the pool is released even if the delegate throws. Queued
        // tasks still finish.
        try {
            this.delegate.N(error);
        } finally {
            pool.shutdown();
        }
    }

    @Override
    public final void O(MetadataRepository repository) {
        ThreadPoolExecutor pool = this.executor;

        // Same order as N: the delegate runs first, then the pool shuts down.
        try {
            this.delegate.O(repository);
        } finally {
            pool.shutdown();
        }
    }
}
