package onboarding;

import com.velrobex.yunocalendar.revamp.ui.onboarding.OnBoardingActivity;

/**
 * Implemented by the activity component. OnBoardingInjector calls it once per activity.
 */
public interface OnBoardingActivityInjector {
    void injectOnBoardingActivity(OnBoardingActivity activity);
}
