package solarterminjection;

import com.velrobex.yunocalendar.revamp.ui.solarterm.SolarTermsActivity;

/**
 * Implemented by the activity component. SolarTermsInjector calls it once per activity.
 */
public interface SolarTermsActivityInjector {
    void injectSolarTermsActivity(SolarTermsActivity activity);
}
