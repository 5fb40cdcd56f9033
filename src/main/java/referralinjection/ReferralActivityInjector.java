package referralinjection;

import com.velrobex.yunocalendar.revamp.ui.referral.ReferralActivity;

/**
 * Implemented by the activity component. ReferralInjector calls it once per activity.
 */
public interface ReferralActivityInjector {
    void injectReferralActivity(ReferralActivity activity);
}
