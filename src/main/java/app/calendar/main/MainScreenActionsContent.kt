/*
 * Connects the year-based screen to the view model. It collects the year load and action states
 * with lifecycle awareness, so collection pauses while the lifecycle is below started. It hands
 * both states to ObdaTiaScreen with handlers that load years, follow page scrolls and open the
 * action sheet.
 */
package app.calendar.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.obdatia.ObdaTiaScreen
import com.velrobex.yunocalendar.model.MainScreenActionItem
import com.velrobex.yunocalendar.revamp.ui.main.Main2ViewModel

@Composable
fun MainScreenActionsContent(
    viewModel: Main2ViewModel,
    onActionSelected: (MainScreenActionItem, Int, Int, Int) -> Unit,
) {
    val yearState by viewModel.yearLoadState.collectAsStateWithLifecycle()
    val actionState by viewModel.yearActionState.collectAsStateWithLifecycle()
    // Only the action wrapper is remembered, keyed on onActionSelected; the other three handlers
    // are new objects on every recomposition.
    ObdaTiaScreen(
        loadState = yearState,
        actionState = actionState,
        onActionSelected = remember(onActionSelected) { ActionItemClickHandler(onActionSelected) },
        onLoadDestinationsChanged = YearLoader(viewModel),
        onPageScroll = YearPageScrollHandler(viewModel),
        onRequestAction = ShowSheetHandler(viewModel),
    )
}
