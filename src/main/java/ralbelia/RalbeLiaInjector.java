package ralbelia;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.velrobex.yunocalendar.revamp.ui.ralbelia.RalbeLiaActivity;
import com.velrobex.yunocalendar.revamp.ui.ralbelia.Hilt_RalbeLiaActivity;

/**
 * Injects the activity through its generated component once a context is available.
 */
public final class RalbeLiaInjector implements OnContextAvailableListener {
    public final Hilt_RalbeLiaActivity activity;

    public RalbeLiaInjector(Hilt_RalbeLiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so a repeated call never injects the activity twice.
        if (!activity.injected) {
            activity.injected = true;
            ((RalbeLiaActivityInjector) activity.generatedComponent()).injectRalbeLiaActivity((RalbeLiaActivity) activity);
        }
    }
}
