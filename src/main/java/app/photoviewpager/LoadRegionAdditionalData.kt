/*
 * Fetches region info through dataManager, gives it to the view if one is attached, and passes any
 * exception to handleError.
 */
package app.photoviewpager

import com.velrobex.yunocalendar.revamp.ui.photoviewpager.PhotoViewPagerViewModel

suspend fun PhotoViewPagerViewModel.loadRegionAdditionalData() {
    try {
        val response = dataManager.getRegionInfo()
        view?.onRegionAdditionalInfoSelected(response)
    } catch (e: Exception) {
        handleError(e)
    }
}
