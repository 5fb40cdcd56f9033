/*
 * Builds a RowScope composable slot that shows the given DialogText as centered text, resolving it
 * through resolveCompose each time it composes.
 */
package com.velrobex.yunocalendar.revamp.ui.calendarcelldetails

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import app.dialog.DialogText

fun calendarCellButtonContent(
    cellState: DialogText
): @Composable RowScope.() -> Unit = {
    Text(
        text = cellState.resolveCompose(),
        textAlign = TextAlign.Center,
    )
}
