package account;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.velrobex.yunocalendar.revamp.ui.account.AccountActivity;
import com.velrobex.yunocalendar.revamp.ui.account.Hilt_AccountActivity;

/**
 * Injects the activity through its generated component once a context is available.
 */
public final class AccountInjector implements OnContextAvailableListener {
    public final Hilt_AccountActivity activity;

    public AccountInjector(Hilt_AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so a repeated call never injects the activity twice.
        if (!activity.injected) {
            activity.injected = true;
            ((AccountActivityInjector) activity.generatedComponent()).injectAccountActivity((AccountActivity) activity);
        }
    }
}
