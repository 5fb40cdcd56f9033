/*
 * Holds a RowScope composable lambda, suited to button content slots, that renders the localized
 * sign-in label as text.
 */
package app.ui.feedback

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.velrobex.francecalendar.R

object SignInButtonStrings {

    val signInButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.account_header_sign_in_label),
        )
    }
}
