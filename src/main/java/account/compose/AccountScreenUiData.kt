/*
 * Bundles the profile, locale and password-visibility flag for the account screen, with two
 * read-only aliases onto them.
 */
package account.compose

import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile
import java.util.Locale

data class AccountScreenUiData(
    val userProfile: UserProfile,
    val locale: Locale,
    val isPasswordRelatedFunctionVisible: Boolean,
) {
    val user: UserProfile get() = userProfile
    val hasPassword: Boolean get() = isPasswordRelatedFunctionVisible
}
