package app.host;

import android.content.Context;

/**
 * The Context getter of ContextProvider, declared in Java so that Kotlin callers may write both
 * {@code getContext()} and {@code context}.
 */
public interface ContextGetter {
    Context getContext();
}
