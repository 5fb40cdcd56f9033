package meldelor;

import com.velrobex.yunocalendar.revamp.ui.meldelor.MeldeLorActivity;

/**
 * Implemented by the activity component. MeldeLorInjector calls it once per activity.
 */
public interface MeldeLorActivityInjector {
    void injectMeldeLorActivity(MeldeLorActivity activity);
}
