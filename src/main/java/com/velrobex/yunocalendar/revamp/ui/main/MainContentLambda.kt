/*
 * Composable destination body that renders MainScaffold with the stored view model and callbacks,
 * ignoring the back-stack entry it receives.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.velrobex.yunocalendar.revamp.data.model.MoreInfo

class MainContentLambda(
    final val viewModel: Main2ViewModel,
    final val expanded: Boolean,
    final val onDismiss: Function0<Unit>,
    final val onMoreInfoClick: Function2<MoreInfo, String, Unit>,
    final val onAction: Function0<Unit>,
    final val state: androidx.navigation.NavHostController
) {
    @Composable
    public operator fun invoke(it: NavBackStackEntry) {
        // Navigation actions go to a new ActionItemNavigator over the controller, while the held
        // onAction callback is wired to onPurchase.
        MainScaffold(viewModel = viewModel, expanded = expanded, onDismiss = onDismiss, onAction = ActionItemNavigator(state), onMoreInfoClick = onMoreInfoClick, onPurchase = onAction)
    }

}
