package app.remoteconfig;

import yd.c_2;
import yd.d_2;
import yd.h_2;

public final class FetchDispatchListener implements c_2 {
    
    public final c_2 successListener;
    
    public final d_2 failureListener;
    
    /**
     * Each completed task goes to exactly one of the two listeners, chosen by task.q().
     */
    @Override
    public void a(h_2 task) {
        if (task.q()) {
            successListener.a(task);
        } else {
            // Fall back to a generic exception when the task reports none
            Exception exception = task.l();
            // The failure listener never receives null, so it can call getMessage() on what it
            // gets.
            if (exception == null) {
                exception = new Exception("Failed fetching remote config");
            }
            failureListener.onFailure(exception);
        }
    }
    
    public FetchDispatchListener(c_2 onCompleteListener, d_2 onFailureListener) {
        this.successListener = onCompleteListener;
        this.failureListener = onFailureListener;
    }
}
