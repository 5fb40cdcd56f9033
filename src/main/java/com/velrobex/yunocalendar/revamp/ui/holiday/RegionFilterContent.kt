/*
 * Draws the TopBar from the current button label state. It passes onClick through and sends text
 * clicks to onRegionLabelClick on the view model, and reading value recomposes it on change.
 */
package com.velrobex.yunocalendar.revamp.ui.holiday

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class RegionFilterContent(val onClick: () -> Unit, val viewModel: HolidayViewModel, val buttonLabelState: State<ButtonLabelState>) {

    @Composable
    internal operator fun invoke() {
        TopBar(
            buttonLabelState = buttonLabelState.value,
            onClick = onClick,
            onTextClick = viewModel::onRegionLabelClick,
        )
    }
}
