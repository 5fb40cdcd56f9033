package changepassword;

import com.velrobex.yunocalendar.revamp.ui.changepassword.ChangePasswordActivity;

/**
 * Implemented by the activity component. ChangePasswordInjector calls it once per activity.
 */
public interface ChangePasswordActivityInjector {
    void injectChangePasswordActivity(ChangePasswordActivity activity);
}
