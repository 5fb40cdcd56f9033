package registrationinjection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.velrobex.yunocalendar.revamp.ui.registration.RegistrationActivity;
import com.velrobex.yunocalendar.revamp.ui.registration.Hilt_RegistrationActivity;
import registration.RegistrationActivityInjector;

/**
 * Injects the activity through its generated component once a context is available.
 */
public final class RegistrationInjector implements OnContextAvailableListener {
    public final Hilt_RegistrationActivity activity;

    public RegistrationInjector(Hilt_RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so a repeated call never injects the activity twice.
        if (!activity.injected) {
            activity.injected = true;
            ((RegistrationActivityInjector) activity.generatedComponent()).injectRegistrationActivity((RegistrationActivity) activity);
        }
    }
}
