/*
 * Screen contract for the two destinations the splash flow can open.
 */
package app.splash

import app.ui.base.BaseView

interface SplashView : BaseView {

    fun navigateToMain()

    fun navigateToOnboarding()

}
