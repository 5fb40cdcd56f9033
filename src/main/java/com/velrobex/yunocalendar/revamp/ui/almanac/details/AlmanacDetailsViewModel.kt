package com.velrobex.yunocalendar.revamp.ui.almanac.details

import app.almanac2.AlmanacDetailsListener
import app.almanac2.Navigator
import app.base.ui.BaseAdsViewModel
import app.browser.CustomTabsHelper
import app.calendar.datamanager.DataManager
import app.feedback2.FeedbackItem
import app.feedback2.FeedbackViewModel

/**
 * The almanac details dialog: [feedbackViewModel] holds the section's title, description and
 * entries; its back and link requests go to the dialog ([navigator]).
 */
class AlmanacDetailsViewModel(
    dataManager: DataManager,
    customTabsHelper: CustomTabsHelper
) : BaseAdsViewModel<Navigator>(dataManager, customTabsHelper) {

    @JvmField
    val feedbackViewModel = FeedbackViewModel()

    init {
        feedbackViewModel.callback = AlmanacDetailsListener(this)
    }

    /** Shows one almanac section; the entries reach the list through [FeedbackViewModel.items]. */
    fun setDetails(title: String, description: String, items: List<FeedbackItem>) {
        feedbackViewModel.title = title
        feedbackViewModel.message = description
        // The section's description leads the entries (nothing else shows it).
        feedbackViewModel.items.value = if (description.isEmpty()) items else listOf(FeedbackItem(1, description, false)) + items
    }
}
