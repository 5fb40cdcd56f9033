/*
 * Follows the same flow as logoutAllDevicesCoroutine but passes 1, and after clearing the profile
 * it calls openSearch instead of posting an event. Failures hide loading and show the error.
 */
package account.compose

import com.velrobex.yunocalendar.revamp.ui.account.AccountComposeViewModel

suspend fun AccountComposeViewModel.logoutCoroutine() {
    try {
        api.getDiscoveryPage(1)
        accountScreenFunctionBox?.hideLoading()
        // Clear user profile
        api.saveUserProfile(null)
        accountScreenFunctionBox?.openSearch()
    } catch (e: Exception) {
        accountScreenFunctionBox?.hideLoading()
        showError(e)
    }
}
