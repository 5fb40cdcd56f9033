/*
 * Draws a sticky list header showing a fixed title, with the text_colorPrimary color for the text
 * and the background color behind it.
 */
package com.velrobex.yunocalendar.revamp.ui.holiday

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import app.dialog.DialogText
import app.ui.banner.StickyHeaderText
import com.velrobex.francecalendar.R

internal class StickyHeaderContent(val title: String) {

    @Composable
    internal operator fun invoke(stickyHeader: LazyItemScope) {
        // The title is wrapped as a DynamicString, so it is shown as given rather than looked up
        // as a string resource.
        StickyHeaderText(
            title = DialogText.DynamicString(title),
            textColor = colorResource(R.color.text_colorPrimary),
            backgroundColor = colorResource(R.color.background)
        )
    }
}
