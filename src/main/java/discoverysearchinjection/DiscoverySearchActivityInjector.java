package discoverysearchinjection;

import com.velrobex.yunocalendar.revamp.ui.discoverysearch.DiscoverySearchActivity;

/**
 * Implemented by the activity component. DiscoverySearchInjectCallback calls it once per activity.
 */
public interface DiscoverySearchActivityInjector {
    void injectDiscoverySearchActivity(DiscoverySearchActivity activity);
}
