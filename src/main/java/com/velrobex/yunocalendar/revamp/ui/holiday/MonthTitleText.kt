/*
 * Shows only the String half of the title and count pair as text; the count is not displayed.
 */
package com.velrobex.yunocalendar.revamp.ui.holiday

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class MonthTitleText(val titleWithCount: Pair<String, Int>) {

    @Composable
    internal operator fun invoke() {
        Text(
            text = titleWithCount.first
        )
    }
}
