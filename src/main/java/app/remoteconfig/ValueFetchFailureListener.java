/*
 * Turns a failed remote-config fetch into a ValueCallback failure. It passes a
 * RemoteConfigException together with the long that the owner's remoteConfig already holds for the
 * key, so the caller still gets a value.
 */
package app.remoteconfig;

import com.velrobex.remoteconfig.RemoteConfigException;

import com.google.android.gms.tasks.OnFailureListener;

public final class ValueFetchFailureListener implements OnFailureListener {
    
    public final config.RemoteConfigSource.ValueCallback callback;
    
    public final RemoteConfigRepository owner;
    
    public final String key;
    
    @Override
    public void onFailure(Exception it) {
        // Only the message and the inner cause of the failure carry over into the new exception.
        callback.onFailure(new RemoteConfigException(it.getMessage(),
                it.getCause()), owner.remoteConfig.getLong(key));
    }
    
    /**
     * Accepts the repository's ValueRequestCallback and stores it in a field of the broader
     * ValueCallback type.
     */
    public ValueFetchFailureListener(RemoteConfigRepository.ValueRequestCallback callback,
            RemoteConfigRepository owner, String key) {
        this.callback = callback;
        this.owner = owner;
        this.key = key;
    }
}
