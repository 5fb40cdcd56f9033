/*
 * Callback that asks the main view to share a festival day when its image is tapped.
 */
package com.velrobex.yunocalendar.revamp.ui.interactivescreens

import com.velrobex.yunocalendar.revamp.data.model.FestDayItem
import com.velrobex.yunocalendar.revamp.ui.main.MainView2

internal class FestDayImageClickHandler(private val viewModel: Interactive2ViewModel) : (FestDayItem) -> Unit {
    /**
     * When view is null the safe cast yields null, and nothing is shared.
     */
    override fun invoke(p1: FestDayItem) {
        (viewModel.view as MainView2?)?.shareFestDay(p1)
    }
}
