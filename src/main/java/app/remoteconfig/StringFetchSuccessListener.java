package app.remoteconfig;

import yd.c_2;
import yd.h_2;

public final class StringFetchSuccessListener implements c_2 {
    
    public final config.RemoteConfigSource.StringCallback callback;
    
    public final RemoteConfigRepository owner;
    
    public final String key;
    
    /**
     * The task argument is not inspected; the value for key is read from owner.remoteConfig on
     * completion.
     */
    @Override
    public void a(h_2 it) {
        callback.onSuccess(owner.remoteConfig.d(key));
    }
    
    public StringFetchSuccessListener(config.RemoteConfigSource.StringCallback callback,
            RemoteConfigRepository owner, String key) {
        this.callback = callback;
        this.owner = owner;
        this.key = key;
    }
}
