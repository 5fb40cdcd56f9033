/*
 * After a fetch completes successfully, reads the long for the key from the owner's remoteConfig
 * and passes it to the ValueCallback.
 */
package app.remoteconfig;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ValueFetchSuccessListener implements OnCompleteListener {
    
    public final config.RemoteConfigSource.ValueCallback callback;
    
    public final RemoteConfigRepository owner;
    
    public final String key;
    
    @Override
    public void onComplete(Task it) {
        // The Task argument is ignored; the value comes from the owner's config.
        callback.onSuccess(owner.remoteConfig.getLong(key));
    }
    
    /**
     * Takes a ValueRequestCallback and stores it as a ValueCallback.
     */
    public ValueFetchSuccessListener(RemoteConfigRepository.ValueRequestCallback callback,
            RemoteConfigRepository owner, String key) {
        this.callback = callback;
        this.owner = owner;
        this.key = key;
    }
}
