package discoverylistinjection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.velrobex.yunocalendar.revamp.ui.discoverylist.DiscoveryListActivity;
import com.velrobex.yunocalendar.revamp.ui.discoverylist.Hilt_DiscoveryListActivity;
import discoverylist.DiscoveryListActivityInjector;

/**
 * Injects the activity through its generated component once a context is available.
 */
public final class DiscoveryListInjectCallback implements OnContextAvailableListener {
    public final Hilt_DiscoveryListActivity activity;

    public DiscoveryListInjectCallback(Hilt_DiscoveryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so a repeated call never injects the activity twice.
        if (!activity.injected) {
            activity.injected = true;
            ((DiscoveryListActivityInjector) activity.generatedComponent()).injectDiscoveryListActivity((DiscoveryListActivity) activity);
        }
    }
}
