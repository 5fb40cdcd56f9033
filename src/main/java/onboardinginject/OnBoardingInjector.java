package onboardinginject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.velrobex.yunocalendar.revamp.ui.onboarding.OnBoardingActivity;
import com.velrobex.yunocalendar.revamp.ui.onboarding.Hilt_OnBoardingActivity;
import onboarding.OnBoardingActivityInjector;

/**
 * Injects the activity through its generated component once a context is available.
 */
public final class OnBoardingInjector implements OnContextAvailableListener {
    public final Hilt_OnBoardingActivity activity;

    public OnBoardingInjector(Hilt_OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so a repeated call never injects the activity twice.
        if (!activity.injected) {
            activity.injected = true;
            ((OnBoardingActivityInjector) activity.generatedComponent()).injectOnBoardingActivity((OnBoardingActivity) activity);
        }
    }
}
