/*
 * Keeps the account screen's fixed titles, icons and button labels, including those of the
 * delete-request dialog, as composable lambdas created once in an object, so every recomposition
 * receives the same instances. Each lambda looks up its string resource only when composed, so the
 * text follows the current locale. Several titles and icons are tinted with getPrimaryColor(),
 * while the RowScope ones fill button-style content slots and keep the default text colour.
 */
package account.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Logout
import androidx.compose.material.icons.outlined.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.velrobex.francecalendar.R
import theme.getPrimaryColor

/**
 * Shared composable lambdas used by the account screen.
 */
object AccountComposableSingletons {

    /**
     * Screen title, drawn in the same primary colour as the close and logout icons below it.
     */
    val lambda1: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.account_screen_title),
            color = getPrimaryColor()
        )
    }

    val lambda2: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Close,
            contentDescription = stringResource(R.string.common_close),
            tint = getPrimaryColor()
        )
    }

    val lambda3: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Logout,
            contentDescription = stringResource(R.string.logout),
            tint = getPrimaryColor()
        )
    }

    /**
     * The sign-out label comes from the app's own strings, not the platform ones used for OK and
     * Cancel.
     */
    val lambda4: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.account_screen_sign_out)
        )
    }

    /**
     * Uses the same title string as lambda11, but tinted; lambda11 leaves the colour to the
     * surrounding default.
     */
    val lambda5: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.account_delete_request_title),
            color = getPrimaryColor()
        )
    }

    /**
     * Close icon whose description is the platform cancel string, unlike lambda2, which uses the
     * app's common_close.
     */
    val lambda6: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Close,
            contentDescription = stringResource(id = android.R.string.cancel),
            tint = getPrimaryColor()
        )
    }

    val lambda7: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = android.R.string.ok))
    }

    val lambda8: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = android.R.string.cancel)
        )
    }

    val lambda9: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.verify_account_button_text)
        )
    }

    /**
     * Identical to lambda8, but kept as a separate instance.
     */
    val lambda10: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = android.R.string.cancel)
        )
    }

    val lambda11: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.account_delete_request_title)
        )
    }

    val lambda12: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.account_delete_verify_message)
        )
    }

    /**
     * A null contentDescription marks the Add icon as decorative, so accessibility services skip
     * it. With no tint set, it takes the local content colour.
     */
    val lambda13: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = null
        )
    }

    /** The names the account screen reads: close (navigation), sign-out (action) and row icons. */
    val placeholderContent get() = lambda2
    /**
     * These getters have no backing fields, so each read returns the same shared lambda3 and
     * lambda13 instances.
     */
    val logoutIcon get() = lambda3
    val actionIcon get() = lambda13
}
