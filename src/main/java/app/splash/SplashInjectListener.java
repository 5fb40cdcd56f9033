package app.splash;

/**
 * The activity's generated component is cast to this type so it can inject the activity.
 */
public interface SplashInjectListener
{
    void injectSplashActivity();
}
