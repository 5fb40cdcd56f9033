package onboardingnav

import app.ui.base.BaseView

/** What the onboarding screen does for its view model and layout. */
interface OnBoardingView : BaseView {
    fun openMainActivity()
    fun openRegistration()
    fun openTermsOfUse()
    fun openPrivacyPolicy()
    fun openLogin()
    fun onRegisterClicked()
    fun openFullScreenImage(imageUrl: String)
    fun openWebsite(webUrl: String)
    fun onContinueClicked()
    fun navigateToObdaTorScreen()

    /** The bundled calendar data was checked and migrated. */
    fun onCalendarDataVersionChecked()

    /** The first login of this account goes on to the referral code entry. */
    fun onFirstLogin() = navigateToObdaTorScreen()

    fun showErrorWithRetry(throwable: Throwable?, retry: (() -> Unit)?)
}
