package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cake
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon beside a birthday in the day details and the lists. */
fun birthdayIcon(): ImageVector = Icons.Filled.Cake

/** The icon of the reminder settings (notes and feedback screens). */
fun reminderSettingsIcon(): ImageVector = Icons.Filled.Notifications

object ReminderIcons {
    /** The reminder settings icon. */
    fun notifications(): ImageVector = reminderSettingsIcon()
}
