/*
 * Shows the more-info screen from the view model's more-info state, which starts as
 * UiState.Loading until the flow first emits. The caller's callback is passed through, and panel
 * requests go to ShowPanelHandler.
 */
package app.calendar.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import app.moreinfo.ui.MoreInfoScreen
import com.velrobex.yunocalendar.revamp.data.model.MoreInfo
import com.velrobex.yunocalendar.revamp.ui.main.Main2ViewModel
import com.velrobex.yunocalendar.revamp.ui.main.UiState

@Composable
fun MoreInfoContent(
    viewModel: Main2ViewModel,
    onMoreInfo: (MoreInfo, String) -> Unit,
) {
    val context = LocalContext.current
    val uiState by viewModel.moreInfoUiState.collectAsState(initial = UiState.Loading)
    MoreInfoScreen(
        uiState = uiState,
        onMoreInfo = onMoreInfo,
        onRequestPanel = ShowPanelHandler(viewModel),
    )
}
