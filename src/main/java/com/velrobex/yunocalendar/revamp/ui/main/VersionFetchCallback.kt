/*
 * Handles the result of a remote version check for the activity; both outcomes hide the loading
 * indicator first. A failed fetch is logged and, like a check confirming the latest version, shows
 * the installed version name in a dialog, falling back to a generic error message if the lookup
 * throws. When a newer version exists, the current dialog is dismissed and an update confirmation
 * is shown with OpenPlayStoreAction and EmptyAction as its two actions.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import android.content.pm.PackageInfo
import com.velrobex.francecalendar.R
import app.util2.Logger2 as Logger
import messages.MessageUtils
import remoteconfig.VersionChecker
import app.dialog.DialogText as UiText

class VersionFetchCallback(
    private val activity: Main2Activity
): VersionChecker.UpdateCallback {
    override fun onFetchFailed() {
        activity.hideLoading()
        //Log error when fetching remote config version code data failed.
        Logger.logError("Error occurred while fetching Remote Config data (version code).")
        try {
            // Flags 0 asks for basic package info only; a null versionName is passed to the dialog
            // as is.
            val pInfo: PackageInfo = activity.packageManager.getPackageInfo(activity.packageName, 0)
            val versionName: String? = pInfo.versionName
            activity.showMessageDialog(activity.getString(R.string.version), versionName)
        } catch (e: Exception) {
            // Any exception here, such as the package not being found, ends in the generic error
            // message at the activity's anchor.
            e.printStackTrace()
            MessageUtils.showMessage(R.string.error_occurred,activity.getMessageAnchor())
        }
    }

    override fun onVersionChecked(latestVersionAvailable: Boolean) {
        activity.hideLoading()
        if (latestVersionAvailable) {
            //Latest version available, display current version of the app
            try {
                val pInfo: PackageInfo = activity.packageManager.getPackageInfo(activity.packageName, 0)
                val versionName: String? = pInfo.versionName
                activity.showMessageDialog(activity.getString(R.string.version), versionName)
            } catch (e: Exception) {
                e.printStackTrace()
                //Failed to display current version of the app
                MessageUtils.showMessage(R.string.error_occurred,activity.getMessageAnchor())
            }
        } else {
            //New version available, prompt the user to update now
            with(activity) {
                dismissCurrentDialog()
                showConfirmationDialog(
                    UiText.StringResource(R.string.new_version_available),
                    UiText.StringResource(R.string.download_new_version_question),
                    UiText.StringResource(R.string.update_now),
                    UiText.StringResource(R.string.update_later),
                    OpenPlayStoreAction(this),
                    EmptyAction
                )
            }
        }
    }
}
