/*
 * Submits the entered name, email, password and birthday, then dismisses the progress dialog and
 * opens account verification for the entered email. Any exception dismisses the dialog and goes to
 * handleError, except a YunoCalendarThrowable with error code 6, which still opens verification.
 */
package app.registration

import com.google.android.gms.internal.ads.qo0
import com.velrobex.yunocalendar.revamp.data.remote.model.YunoCalendarThrowable
import com.velrobex.yunocalendar.revamp.ui.registration.RegistrationViewModel

internal suspend fun RegistrationViewModel.registerClickCoroutine() {
    try {
        // If any field holds null, the !! throws before submission, and the catch below passes
        // that exception to handleError.
        val name = this.name.get()!!
        val email = this.email.get()!!
        val password = this.password.get()!!
        dataManager.submitBirthday(name, email, password, birthday)

        if (birthday != null) {
            qo0.v(context, birthday!!)
        }

        screen?.dismissProgressDialog()
        screen?.openVerifyAccount(this.email.get()!!)
    } catch (e: Exception) {
        screen?.dismissProgressDialog()
        // Error code 6 continues to account verification like a successful registration
        if (e is YunoCalendarThrowable && e.errorCode == 6) {
            screen?.dismissProgressDialog()
            screen?.openVerifyAccount(this.email.get()!!)
        } else {
            handleError(e)
        }
    }
}
