package app.splash

import app.base.ui.BaseView

/**
 * The splash screen leaves through one of these two exits.
 */
interface SplashView : BaseView {

    fun navigateToMain()

    fun navigateToOnboarding()

}
