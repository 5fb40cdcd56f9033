package app.remoteconfig;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

public final class FetchDispatchListener implements OnCompleteListener {
    
    public final OnCompleteListener successListener;
    
    public final OnFailureListener failureListener;
    
    /**
     * Each completed task goes to exactly one of the two listeners, chosen by task.isSuccessful().
     */
    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            successListener.onComplete(task);
        } else {
            // Fall back to a generic exception when the task reports none
            Exception exception = task.getException();
            // The failure listener never receives null, so it can call getMessage() on what it
            // gets.
            if (exception == null) {
                exception = new Exception("Failed fetching remote config");
            }
            failureListener.onFailure(exception);
        }
    }
    
    public FetchDispatchListener(OnCompleteListener onCompleteListener, OnFailureListener onFailureListener) {
        this.successListener = onCompleteListener;
        this.failureListener = onFailureListener;
    }
}
