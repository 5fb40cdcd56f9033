package meldelor;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.velrobex.yunocalendar.revamp.ui.meldelor.MeldeLorActivity;
import com.velrobex.yunocalendar.revamp.ui.meldelor.Hilt_MeldeLorActivity;

/**
 * Injects the activity through its generated component once a context is available.
 */
public final class MeldeLorInjector implements OnContextAvailableListener {
    public final Hilt_MeldeLorActivity activity;

    public MeldeLorInjector(Hilt_MeldeLorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so a repeated call never injects the activity twice.
        if (!activity.injected) {
            activity.injected = true;
            ((MeldeLorActivityInjector) activity.generatedComponent()).injectMeldeLorActivity((MeldeLorActivity) activity);
        }
    }
}
