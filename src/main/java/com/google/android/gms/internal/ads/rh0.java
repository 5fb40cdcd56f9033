package com.google.android.gms.internal.ads;

/**
 * Something that takes a value (a config, a lifecycle event...) handed to it.
 */
public interface rh0 {

    void zza(Object value);
}
