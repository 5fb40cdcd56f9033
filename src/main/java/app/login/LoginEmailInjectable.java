package app.login;

import com.velrobex.yunocalendar.revamp.ui.loginemail.LoginEmailActivity;

/**
 * Implemented by the component from generatedComponent(). LoginEmailInjector calls inject(activity) at
 * most once per activity.
 */
public interface LoginEmailInjectable {
    void inject(LoginEmailActivity activity);
}
