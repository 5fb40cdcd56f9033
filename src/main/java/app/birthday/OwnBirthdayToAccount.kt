@file:JvmName("OwnBirthdayToAccount")

package app.birthday

import androidx.lifecycle.viewModelScope
import com.velrobex.yunocalendar.revamp.data.remote.model.UpdateUserProfile
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import kotlinx.coroutines.launch
import java.util.Date

/**
 * The birthday picked in the settings (or after signing in) is a signed-in user's account
 * birthday: it goes to the profile, which the account page and the drawer read.
 */
fun send(activity: Main2Activity, birthday: Date) {
    val model = activity.viewModel2
    if (!model.dataManager.isLoggedIn()) return
    model.viewModelScope.launch {
        try {
            model.dataManager.patchUserProfile(UpdateUserProfile().also { it.birthday = birthday })
        } catch (e: Exception) {
            model.handleError(e)
        }
    }
}
