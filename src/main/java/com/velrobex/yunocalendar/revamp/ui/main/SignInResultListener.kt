/*
 * Handles the login outcome. An error hides loading and shows its message. A login opens the
 * birthday picker for requestCode, using the data manager's dark-mode flag.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import auth.LoginCallback
import com.velrobex.auth.YunoUser
import app.birthday.BirthdayDialogs as DialogHelper

class SignInResultListener(
    val activity: Main2Activity,
    val requestCode: Int
) : LoginCallback {
    override fun onError(error: String) {
        activity.apply {
            run {
                hideLoading()
                showError(Throwable(error))
            }
        }
    }

    override fun onLoggedIn(user: YunoUser) {
        // After the fragment manager has saved its state, the picker is skipped and only the
        // loading indicator is hidden.
        if (!activity.supportFragmentManager.isStateSaved) {
            DialogHelper.showBirthdayPicker(
                activity,
                activity.supportFragmentManager,
                requestCode,
                activity.viewModel2.dataManager.isDarkMode(),
                BirthdayPickerCallback(activity)
            )
        } else {
            activity.run { hideLoading() }
        }
    }
}
