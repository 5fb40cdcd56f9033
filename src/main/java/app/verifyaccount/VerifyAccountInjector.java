package app.verifyaccount;

import com.velrobex.yunocalendar.revamp.ui.verifyaccount.Hilt_VerifyAccountActivity;
import com.velrobex.yunocalendar.revamp.ui.verifyaccount.VerifyAccountActivity;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class VerifyAccountInjector implements OnContextAvailableListener {

    public final Hilt_VerifyAccountActivity activity;

    public VerifyAccountInjector(Hilt_VerifyAccountActivity activity) {
        super();
        this.activity = activity;

    }

    @Override
    public final void onContextAvailable(Context context) {
        // Setting injected before the call makes later calls no-ops, even if inject throws. A
        // wrong type fails at the casts before inject runs.
        if (!activity.injected) {
            activity.injected = true;
            VerifyAccountInjectorCallback unsafe = (VerifyAccountInjectorCallback) activity.generatedComponent();
            // Fails fast when the activity is not a VerifyAccountActivity
            VerifyAccountActivity verifyAccountActivity = (VerifyAccountActivity) activity;
            unsafe.inject(verifyAccountActivity);
        }
    }
}
