/*
 * Defines composable slot contents for the reminder settings screen: a title and a back arrow,
 * both tinted with primaryColor, an empty actions row and an OK label. ReminderSettingsComposables
 * exposes the first three under top bar slot names.
 */
package app.reminder.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.velrobex.francecalendar.R
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import theme.primaryColor

val titleLambda:@Composable (() -> Unit) = {
    Text(stringResource(R.string.reminder_settings), color = primaryColor)
}

val navigationIconLambda:@Composable (() -> Unit) = {
    Icon(Icons.Filled.ArrowBack, "Back", tint = primaryColor)
}
/**
 * Draws nothing, so the top bar shows no action buttons.
 */
val actionsLambda: @Composable (RowScope.() -> Unit) = {

}

private val downloadIconLambda:@Composable (() -> Unit) = {
    Icon(
        Icons.Filled.Download,
        null,
        modifier = Modifier.size(48.dp).padding(8.dp)
    )
}

/**
 * Uses the platform's own OK string rather than an app resource, so the label follows the system
 * language.
 */
val buttonLambda:@Composable (RowScope.() -> Unit) = {
    Text(stringResource(android.R.string.ok))
}

/** The top bar's slots, as the reminder settings screen names them. */
object ReminderSettingsComposables {
    val title = titleLambda
    val backIcon = navigationIconLambda
    val actions = actionsLambda
}
