/*
 * Extends the ads view model with ResultCallback as the view type, and holds the pager indicator
 * flag, which starts false until the activity sets it from the gallery size.
 */
package com.velrobex.yunocalendar.revamp.ui.photoviewpager

import app.base.ui.BaseAdsViewModel
import androidx.databinding.ObservableBoolean
import app.browser.CustomTabsHelper
import app.photoviewpager.ResultCallback
import app.calendar.datamanager.DataManager
import javax.inject.Inject

class PhotoViewPagerViewModel @Inject constructor(
    dataManager: DataManager,
    customTabsHelper: CustomTabsHelper?
) : BaseAdsViewModel<ResultCallback>(dataManager, customTabsHelper) {
    val indicatorVisible = ObservableBoolean(false)

    /** The pager layout's name for [indicatorVisible]. */
    @JvmField
    val showIndicator = indicatorVisible
}
