package app.verifyaccount;

import com.velrobex.yunocalendar.revamp.ui.verifyaccount.VerifyAccountActivity;

/**
 * VerifyAccountInjector casts generatedComponent() to this and calls inject once.
 */
public interface VerifyAccountInjectorCallback {
    void inject(VerifyAccountActivity activity);
}
