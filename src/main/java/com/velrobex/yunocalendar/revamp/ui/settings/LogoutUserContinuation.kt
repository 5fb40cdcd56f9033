/*
 * Makes a page-one request, hides loading, then saves a null user profile; on an exception, it
 * hides loading and calls handleError.
 */
package com.velrobex.yunocalendar.revamp.ui.settings

import com.velrobex.yunocalendar.revamp.ui.main.MainView2

suspend fun SettingsComposeViewModel.logoutUserViaApi() {
    try {
        dataManager.getDiscoveryPage(page = 1)
        (view as? MainView2)?.hideLoading()
        dataManager.saveUserProfile(null)
    } catch (e: Exception) {
        (view as? MainView2)?.hideLoading()
        handleError(e)
    }
}
