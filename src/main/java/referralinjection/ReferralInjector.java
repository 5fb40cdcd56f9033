package referralinjection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.velrobex.yunocalendar.revamp.ui.referral.ReferralActivity;
import com.velrobex.yunocalendar.revamp.ui.referral.Hilt_ReferralActivity;

/**
 * Injects the activity through its generated component once a context is available.
 */
public final class ReferralInjector implements OnContextAvailableListener {
    public final Hilt_ReferralActivity activity;

    public ReferralInjector(Hilt_ReferralActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so a repeated call never injects the activity twice.
        if (!activity.injected) {
            activity.injected = true;
            ((ReferralActivityInjector) activity.generatedComponent()).injectReferralActivity((ReferralActivity) activity);
        }
    }
}
