package terms

import app.ui.base.BaseView

/** The solar terms screen, as its view model reaches it (errors, progress, messages). */
interface SolarTermsNavigator : BaseView
