/*
 * Draws one holiday card for a lazy list position by looking up the item at that index in the
 * month's list and passing it, with both click callbacks, to FestDayCard.
 */
package com.velrobex.yunocalendar.revamp.ui.holiday

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.velrobex.yunocalendar.revamp.data.model.FestDayItem
import celldetails.FestDayCard

internal class HolidayItemsContent(val holidaysForMonth: ArrayList<FestDayItem>, val onItemClick: (FestDayItem) -> Unit, val onItemImageClick: (FestDayItem) -> Unit) {
    @Composable
    internal operator fun invoke(items: LazyItemScope, index: Int) {
        // The index must lie in 0 until holidaysForMonth.size, or the list lookup throws
        // IndexOutOfBoundsException.
        val item = holidaysForMonth[index]
        FestDayCard(item, onItemClick, onItemImageClick)
    }

}
