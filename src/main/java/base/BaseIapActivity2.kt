package base

import com.velrobex.yunocalendar.revamp.ui.onboarding.Hilt_OnBoardingActivity

/** The onboarding screen's base: its Hilt-injected data-bound purchase and ads activity. */
typealias BaseIapActivity2<T, V> = Hilt_OnBoardingActivity<T, V>
