package app.verifyaccount;

import com.velrobex.yunocalendar.revamp.ui.verifyaccount.Hilt_VerifyAccountActivity;
import com.velrobex.yunocalendar.revamp.ui.verifyaccount.VerifyAccountActivity;

public final class VerifyAccountInjector implements d.b_2 {

    public final Hilt_VerifyAccountActivity activity;

    public VerifyAccountInjector(Hilt_VerifyAccountActivity activity) {
        super();
        this.activity = activity;

    }

    @Override
    public final void a() {
        // Setting injected before the call makes later a() calls no-ops, even if inject throws. A
        // wrong type fails at the casts before inject runs.
        if (!activity.injected) {
            activity.injected = true;
            VerifyAccountInjectorCallback unsafe = (VerifyAccountInjectorCallback) activity.A1();
            // Fails fast when the activity is not a VerifyAccountActivity
            VerifyAccountActivity verifyAccountActivity = (VerifyAccountActivity) activity;
            unsafe.inject();
        }
    }
}
