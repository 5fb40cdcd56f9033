package app.ui.discovery;

/**
 * The base fragment casts its A1() result to this type before injecting.
 */
public interface DiscoveryListItemInjector {
    void inject();
}
