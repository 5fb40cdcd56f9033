package discoverysearchinjection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.velrobex.yunocalendar.revamp.ui.discoverysearch.DiscoverySearchActivity;
import com.velrobex.yunocalendar.revamp.ui.discoverysearch.Hilt_DiscoverySearchActivity;

/**
 * Injects the activity through its generated component once a context is available.
 */
public final class DiscoverySearchInjectCallback implements OnContextAvailableListener {
    public final Hilt_DiscoverySearchActivity activity;

    public DiscoverySearchInjectCallback(Hilt_DiscoverySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so a repeated call never injects the activity twice.
        if (!activity.injected) {
            activity.injected = true;
            ((DiscoverySearchActivityInjector) activity.generatedComponent()).injectDiscoverySearchActivity((DiscoverySearchActivity) activity);
        }
    }
}
