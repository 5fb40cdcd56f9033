/*
 * Shows download progress on the view; a no-op while model.view is null.
 */
package com.velrobex.yunocalendar.revamp.ui.main

class ShowDownloadProgressAction(
    val model: Main2ViewModel
) : () -> Unit {
    override fun invoke() {
        model.view?.run {
            showDownloadProgress()
        }
    }
}
