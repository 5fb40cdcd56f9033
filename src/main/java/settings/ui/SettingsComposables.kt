/*
 * Holds the slots that fill the calendar settings top bar, stored once as lambda values. The title
 * and the back arrow both use getPrimaryColor(), so they change colour together with the theme.
 */
package settings.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.velrobex.francecalendar.R
import theme.getPrimaryColor

/** The calendar settings top bar's parts: its title, the back arrow and (no) actions. */
object SettingsComposables {
    val settingsTitleContent: @Composable () -> Unit = {
        Text(text = stringResource(R.string.calendar_settings), color = getPrimaryColor())
    }
    /**
     * The arrow's content description comes from a string resource, so screen readers announce it
     * in the app's language.
     */
    val backButtonContent: @Composable () -> Unit = {
        Icon(Icons.Default.ArrowBack, stringResource(R.string.back_button), tint = getPrimaryColor())
    }
    /**
     * The actions slot is empty, so the bar shows no action buttons.
     */
    val topAppBarContent: @Composable RowScope.() -> Unit = {}
}
