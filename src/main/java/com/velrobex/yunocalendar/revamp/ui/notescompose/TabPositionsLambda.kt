/*
 * Draws the notes tab row's indicator under the selected tab in the light primary color.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.velrobex.yunocalendar.data.localdata.CalendarDataHelpers
import com.velrobex.francecalendar.R
import androidx.compose.material3.TabPosition

class TabPositionsLambda(
    final val tabState: NotesListState
) {
    /**
     * tabState must be SuccessNotesListState or the cast throws; data.component2() must index
     * tabPositions, so 2 needs three tabs.
     */
    @Composable
    public operator fun invoke(tabPositions: List<TabPosition>) {
        // Indicator placed under the currently selected tab
        val modifier = CalendarDataHelpers.tabIndicatorOffset(tabPositions.get((tabState as NotesListState.SuccessNotesListState).data.component2()))
        CalendarDataHelpers.indicator(modifier, 4, colorResource(R.color.light_primary_color))
    }

}
