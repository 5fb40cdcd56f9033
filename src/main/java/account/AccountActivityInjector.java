package account;

import com.velrobex.yunocalendar.revamp.ui.account.AccountActivity;

/**
 * Implemented by the activity component. AccountInjector calls it once per activity.
 */
public interface AccountActivityInjector {
    void injectAccountActivity(AccountActivity activity);
}
