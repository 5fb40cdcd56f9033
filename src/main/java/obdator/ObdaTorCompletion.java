package obdator;

/**
 * Injects the referral form activity; called at most once per activity.
 */
public interface ObdaTorCompletion {
    void onComplete();
}
