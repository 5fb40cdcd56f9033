package account.sync;

/**
 * The activity's component is cast to this type; inject4 runs at most once per activity.
 */
public interface LoginInjector {
    void inject4();
}
