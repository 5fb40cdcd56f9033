/*
 * Renders the interactive screens destination by passing the dialog flag and every received
 * callback straight to InteractiveScreen, plus one more action that hands the view model a
 * back-stack pop on the nav controller.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.Composable
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.InteractiveScreen
import eventlist.Birthday2
import eventlist.EventUiModel
import androidx.navigation.NavHostController

// Content of the interactive screens destination.
@Composable
fun MainContentComposable(showDialog: Boolean, onBack: () -> Unit, onSelectDate: (Birthday2) -> Unit, onSelectTitle: (String?) -> Unit, onSelectEvent: (EventUiModel) -> Unit, onSelectTag: (String) -> Unit, onSelectLabel: (String) -> Unit, onClose: () -> Unit, onSelectRegion: (Region) -> Unit, viewModel: Main2ViewModel, navController: NavHostController) {
    // The navigator must already be set on the view model, because a null navigator throws here
    // during composition.
    InteractiveScreen(showDialog, onBack, onSelectDate, onSelectTitle, onSelectEvent, onSelectTag, onSelectLabel, onClose, onSelectRegion, ShowNavigationAction(viewModel, navController), mainView = viewModel.navigator!!)
}
