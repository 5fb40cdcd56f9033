/*
 * Declares the display operations a screen offers to shared code: loading and progress indicators,
 * error handling, messages, alerts, confirm dialogs, opening URLs and closing the activity.
 */
package app.ui.base

import android.content.DialogInterface
import androidx.annotation.StringRes

interface BaseView {
    fun showLoading()
    fun hideLoading()
    fun handleError(throwable: Throwable?)
    fun showErrorDialog(throwable: Throwable?, listener: DialogInterface.OnClickListener?)
    fun showMessage(title: String?, message: String)
    fun showAlert(
        title: String?,
        message: String?,
        listener: DialogInterface.OnClickListener?
    )

    fun showProgress()
    fun dismissProgressDialog()
    fun openUrl(url: String)
    fun closeActivity()
    fun showConfirmDialog(
        title: String?, message: String?,
        confirm: String?, cancel: String?,
        confirmListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnClickListener?
    )

    fun showError(@StringRes errorCode: Int)
}
