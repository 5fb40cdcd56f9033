package solarterminjection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.velrobex.yunocalendar.revamp.ui.solarterm.SolarTermsActivity;
import com.velrobex.yunocalendar.revamp.ui.solarterm.Hilt_SolarTermsActivity;

/**
 * Injects the activity through its generated component once a context is available.
 */
public final class SolarTermsInjector implements OnContextAvailableListener {
    public final Hilt_SolarTermsActivity activity;

    public SolarTermsInjector(Hilt_SolarTermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so a repeated call never injects the activity twice.
        if (!activity.injected) {
            activity.injected = true;
            ((SolarTermsActivityInjector) activity.generatedComponent()).injectSolarTermsActivity((SolarTermsActivity) activity);
        }
    }
}
