/*
 * Declares the UI operations a view model can call on its screen through BaseComposeViewModel's
 * view field: loading and progress indicators, error reporting, dialogs, snackbars, keyboard
 * hiding, event logging and opening links.
 */
package app.ui.base

import app.dialog.DialogText

interface BaseComposeView {
    fun showLoading()
    fun hideLoading()
    fun showError(throwable: Throwable?)
    fun showErrorMessage(errorCode: Int)
    fun showErrorWithRetry(throwable: Throwable?, retry: (() -> Unit)?)
    fun logEvent(type: String?, content: String)
    fun showMessageDialog(title: String?, message: String?, dismissAction: (() -> Unit)?)
    fun setDialogWithActions(title: DialogText.ResourceString?, message: DialogText?, positiveButtonText: DialogText.ResourceString?, negativeButtonText: DialogText.ResourceString?, positiveButtonAction: (() -> Unit)?, negativeButtonAction: (() -> Unit)?)
    fun showDismissibleDialog(title: DialogText?, message: DialogText?)
    fun showTextDialog(title: String?, message: String?)
    fun showDialogWithAction(title: DialogText?, message: DialogText?, dismissAction: (() -> Unit)?)
    fun hideKeyboard()
    fun showSnackbar(message: String?)
    /**
     * action takes an Int, so SelectionDialogDismissCallback, an (Int) -> Unit that hides the
     * selection dialog before forwarding the Int, fits here.
     */
    fun showActionList(title: DialogText.ResourceString?, items: List<DialogText>, action: ((Int) -> Unit)?)
    fun openUrl(url: String)
    fun showProgressDialog()
}
