package app.ui.discovery;

import com.velrobex.yunocalendar.revamp.ui.discoverylist.discoverylistitemfragment.DiscoveryListItemFragment;

/**
 * The base fragment casts its generatedComponent() result to this type before injecting.
 */
public interface DiscoveryListItemInjector {
    void inject(DiscoveryListItemFragment fragment);
}
