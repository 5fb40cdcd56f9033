package app.login;

/**
 * Implemented by the component from generatedComponent(). LoginEmailInjector calls inject() at
 * most once per activity.
 */
public interface LoginEmailInjectable {
    void inject();
}
