package app.di;

import javax.inject.Provider;

/**
 * Scoped providers of the singleton graph: each one builds its binding on the first get() and
 * hands out that same instance afterwards.
 */
public final class CachedProviders {

    @SuppressWarnings("unchecked")
    public static <T> Provider<T> create(AppComponent2 component, int providerId) {
        return Helpers.switchingProvider(component, providerId);
    }
}
