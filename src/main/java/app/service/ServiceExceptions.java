/*
 * Static helpers that forward their arguments to other objects and keep no state.
 */
package app.service;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.y10;

import lambdas.ComposeRegistry;
import runtime.ComposeHost;
import runtime.Composer;

public final class ServiceExceptions {
    public static RemoteException createRemoteException(String message, Throwable throwable) {
        // The message and cause go only to y10.zzh; the returned RemoteException carries neither.
        y10.zzh(message, throwable);
        return new RemoteException();
    }

    public static StringBuilder buildMessage(String prefix, int value, String suffix) {
        // E.g. ("n=", 7, ";") gives "n=7;".
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static void invokeThenUpdate(int changed, ComposeRegistry registry, ComposeHost host, Composer composer, int key) {
        // registry.invoke runs first; if it throws, composer.update(key) is never reached.
        registry.invoke(host, composer, changed);
        composer.update(key);
    }
}
