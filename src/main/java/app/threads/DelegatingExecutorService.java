/*
 * An ExecutorService that forwards each call to one wrapped ThreadPoolExecutor. Submission,
 * shutdown, waiting and toString all come from that pool, so the wrapper's state is the pool's
 * state. The pool's own setup methods are not reachable through this type.
 */
package app.threads;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingExecutorService implements ExecutorService {
    /**
     * Static and volatile, so a write from one thread is seen by reads on others. This class never
     * changes it.
     */
    public static volatile int instanceCount;
    /**
     * Ten seconds expressed in milliseconds, which is 10000.
     */
    public static final long keepAliveMillis = TimeUnit.SECONDS.toMillis(10L);
    /**
     * Every method sends its work here. Shutting down the wrapper shuts down this pool for any
     * other holder of it too.
     */
    public final ThreadPoolExecutor delegate;

    public DelegatingExecutorService(ThreadPoolExecutor delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }

    @Override
    public final void execute(Runnable command) {
        delegate.execute(command);
    }

    @Override
    public final boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public final void shutdown() {
        delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        // Returns the tasks that were still queued in the pool and never started.
        return delegate.shutdownNow();
    }

    @Override
    public final String toString() {
        // Gives the pool's own description, so log output shows the pool's state rather than the
        // wrapper's.
        return delegate.toString();
    }

    @Override
    public final List invokeAll(Collection collection) throws InterruptedException {
        return delegate.invokeAll(collection);
    }

    @Override
    public final Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        // Blocks until one task completes normally and returns its result. The pool throws
        // ExecutionException if none of them do.
        return delegate.invokeAny(collection);
    }

    @Override
    public final Future submit(Runnable runnable) {
        return delegate.submit(runnable);
    }

    @Override
    public final List invokeAll(Collection collection, long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.invokeAll(collection, timeout, unit);
    }

    @Override
    public final Object invokeAny(Collection collection, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The same as the untimed form, but it throws TimeoutException if no task has completed
        // normally within the timeout.
        return delegate.invokeAny(collection, timeout, unit);
    }

    @Override
    public final Future submit(Runnable runnable, Object result) {
        return delegate.submit(runnable, result);
    }

    @Override
    public final Future submit(Callable callable) {
        return delegate.submit(callable);
    }
}
