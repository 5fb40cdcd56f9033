/*
 * Shows the filled close icon tinted with defaultColor. Its content description comes from the
 * common_close string resource, so screen readers announce a localized label.
 */
package app.birthday2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import theme.defaultColor
import com.velrobex.francecalendar.R

@Composable
fun CloseButtonContent() {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = stringResource(R.string.common_close),
        tint = defaultColor,
    )
}
