/*
 * Puts the calendar content on a Surface that applies the scaffold's inner padding and the
 * calendar background colour. All state and the view model are passed through unchanged to
 * CalendarScaffoldContent.
 */
package com.velrobex.yunocalendar.revamp.ui.interactivescreens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.velrobex.francecalendar.R

@Composable
internal fun CalendarScaffoldLayout(
    innerPadding: PaddingValues,
    scaleState: MutableState<Float>,
    viewModel: Interactive2ViewModel,
    expanded: Boolean,
    uiState: State<ScrollableTabRowUiState>,
    dialogState: State<CalendarUiState>
) {
    // The padding goes on the Surface itself, so the background colour begins inside the
    // scaffold's bars, not under them.
    Surface(
        modifier = Modifier.padding(innerPadding),
        color = colorResource(R.color.bg_calendar),
    ) {
        CalendarScaffoldContent(scaleState, viewModel, expanded, uiState, dialogState)
    }
}
