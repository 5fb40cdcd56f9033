/*
 * Loads the raw settings for the account screen; non-null data becomes userProfile and is bound to
 * the activity, while null data shows an error and closes the activity.
 */
package account.compose

import android.app.Activity
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.ui.account.AccountViewModel

suspend fun AccountViewModel.initAccount(activity: Activity) {
    try {
        val response = dataManager.rawSettings()
        setProcessing(false)
        if (response.data != null) {
            userProfile=response.data
            bindProfile(userProfile,activity)
        } else {
            view?.showError(R.string.error_occurred)
            view?.closeActivity()
        }
        // Marks initialization done even when the data was null.
        setInitialized(true)
        view?.dismissProgressDialog()
    } catch (e: Exception) {
        view?.dismissProgressDialog()
        setProcessing(false)
        handleDialogError(e, dialogClickListener())
    }
}
