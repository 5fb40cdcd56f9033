/*
 * Runs field injection for the login activity once its context becomes available, asking the
 * activity's generated component for a LoginInjector.
 */
package account.sync;

import com.velrobex.yunocalendar.revamp.ui.login.Hilt_LoginActivity;
import com.velrobex.yunocalendar.revamp.ui.login.LoginActivity;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class LoginInjectionListener implements OnContextAvailableListener {

    public final Hilt_LoginActivity activity;

    public LoginInjectionListener(Hilt_LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_LoginActivity loginActivity = activity;
        // The injected flag makes repeat callbacks do nothing, so inject4 runs at most once per
        // activity instance.
        if (!loginActivity.injected) {
            loginActivity.injected = true;
            LoginInjector injector = (LoginInjector) loginActivity.generatedComponent();
            // The activity must be a LoginActivity or this cast throws.
            LoginActivity castActivity = (LoginActivity) loginActivity;
            injector.inject4(castActivity);
        }
    }
}
