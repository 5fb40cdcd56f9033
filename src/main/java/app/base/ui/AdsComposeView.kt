package app.base.ui

import android.content.DialogInterface
import app.ui.base.BaseComposeView

/**
 * A Compose screen that also takes the error routing of the ads view models: plain errors and
 * errors shown in a dialog whose button runs the listener.
 */
interface BaseAdsView : BaseComposeView {
    fun handleError(throwable: Throwable)
    fun showErrorDialog(throwable: Throwable, listener: DialogInterface.OnClickListener?)
}
