package app.base.ui

import app.ui.base.BaseComposeView

/**
 * Adds nothing to BaseComposeView; it only names the type.
 */
interface AdsComposeView : BaseComposeView {

}
