/*
 * Builds one shared thread pool sized from ExecutorDefaults and pairs it with the callback
 * executor that ExecutorDefaults already holds. The single instance is created in the static
 * initializer.
 */
package tasks;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import taskimpl.ExecutorDefaults;

/**
 * Holds the thread pool that runs tasks and the executor for their callbacks.
 */
public final
class TaskExecutors {
    public static final TaskExecutors instance;
    public final ThreadPoolExecutor executor;

    public final ExecutorDefaults.CallbackExecutor callbackExecutor;

    public
    TaskExecutors() {
        ExecutorDefaults config = ExecutorDefaults.instance;
        ThreadPoolExecutor executor =
                new ThreadPoolExecutor(
                        ExecutorDefaults.corePoolSize,
                        ExecutorDefaults.maximumPoolSize,
                        1L,
                        TimeUnit.SECONDS,
                        new LinkedBlockingQueue<Runnable>()
                );
        // With a one-second keep-alive, idle threads, core ones included, exit after a second.
        // Because the queue is unbounded, extra tasks wait in it rather than starting threads past
        // the core size.
        executor.allowCoreThreadTimeOut(true);
        this.executor = executor;
        this.callbackExecutor = ExecutorDefaults.instance.callbackExecutor;
    }

    static {
        instance = new TaskExecutors();
    }
}
