package changepassword;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.velrobex.yunocalendar.revamp.ui.changepassword.ChangePasswordActivity;
import com.velrobex.yunocalendar.revamp.ui.changepassword.Hilt_ChangePasswordActivity;

/**
 * Injects the activity through its generated component once a context is available.
 */
public final class ChangePasswordInjector implements OnContextAvailableListener {
    public final Hilt_ChangePasswordActivity activity;

    public ChangePasswordInjector(Hilt_ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so a repeated call never injects the activity twice.
        if (!activity.injected) {
            activity.injected = true;
            ((ChangePasswordActivityInjector) activity.generatedComponent()).injectChangePasswordActivity((ChangePasswordActivity) activity);
        }
    }
}
