package app.verifyaccount;

/**
 * VerifyAccountInjector casts A1() to this and calls inject once.
 */
public interface VerifyAccountInjectorCallback {
    void inject();
}
