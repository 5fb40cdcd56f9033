package registration;

import com.velrobex.yunocalendar.revamp.ui.registration.RegistrationActivity;

/**
 * Implemented by the activity component. RegistrationInjector calls it once per activity.
 */
public interface RegistrationActivityInjector {
    void injectRegistrationActivity(RegistrationActivity activity);
}
