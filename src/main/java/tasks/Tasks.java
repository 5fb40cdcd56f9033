/*
 * Blocks a worker thread until a task is done, then returns its result or throws its stored
 * exception wrapped in an ExecutionException.
 */
package tasks;

import android.os.Looper;

import java.util.concurrent.ExecutionException;

import taskimpl.TaskImpl;
import taskimpl.TaskSupport;

/**
 * Blocking helpers for tasks.
 */
public final
class Tasks {

    static {
        new TaskSupport();
    }

    /**
     * The task must be a TaskImpl, because its lock, completion flag and exception are read
     * directly; any other Task type makes the cast fail.
     */
    public static
    <TResult> TResult await(Task<TResult> task)
            throws ExecutionException, InterruptedException {
        // Waiting here would block the main thread, so the call is refused outright.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("await must not be called on the UI thread");
        } else {
            boolean isComplete;
            synchronized (((TaskImpl) task).lock) {
                isComplete = ((TaskImpl) task).complete;
            }

            if (isComplete) {
                if (task.isSuccessful()) {
                    return task.getResult();
                } else {
                    Exception exception;
                    synchronized (((TaskImpl) task).lock) {
                        exception = ((TaskImpl) task).exception;
                    }
                    throw new ExecutionException(exception);
                }
            } else {
                // One listener is attached for both outcomes and its latch is awaited. An
                // interrupt while waiting surfaces as InterruptedException.
                TaskSupport.AwaitListener waitJob = new TaskSupport.AwaitListener<>();
                task.addOnSuccessListener(waitJob);
                task.addOnFailureListener(waitJob);

                waitJob.latch.await();
                if (task.isSuccessful()) {
                    return task.getResult();
                } else {
                    Exception exception;
                    synchronized (((TaskImpl) task).lock) {
                        exception = ((TaskImpl) task).exception;
                    }
                    throw new ExecutionException(exception);
                }
            }
        }
    }
}
