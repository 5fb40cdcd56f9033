package ralbelia;

import com.velrobex.yunocalendar.revamp.ui.ralbelia.RalbeLiaActivity;

/**
 * Implemented by the activity component. RalbeLiaInjector calls it once per activity.
 */
public interface RalbeLiaActivityInjector {
    void injectRalbeLiaActivity(RalbeLiaActivity activity);
}
