package discoverylist;

import com.velrobex.yunocalendar.revamp.ui.discoverylist.DiscoveryListActivity;

/**
 * Implemented by the activity component. DiscoveryListInjectCallback calls it once per activity.
 */
public interface DiscoveryListActivityInjector {
    void injectDiscoveryListActivity(DiscoveryListActivity activity);
}
