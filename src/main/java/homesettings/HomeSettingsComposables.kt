/*
 * Holds the shared pieces of the home-settings top bar: a title and a back-arrow icon, both tinted
 * with the primary color, and an empty actions slot.
 */
package homesettings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.velrobex.francecalendar.R
import theme.getPrimaryColor

internal val titleLambda = @Composable {
    Text(stringResource(id = R.string.home_screen_settings), color = getPrimaryColor())
}

internal val backButtonLambda = @Composable {
    Icon(
        Icons.Filled.ArrowBack,
        "Back",
        tint = getPrimaryColor()
    )
}

/**
 * Empty, so the bar shows no action buttons.
 */
internal val actionsLambda: @Composable RowScope.() -> Unit = {}
