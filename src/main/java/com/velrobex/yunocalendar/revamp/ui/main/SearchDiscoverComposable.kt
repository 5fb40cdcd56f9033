/*
 * Draws the search icon supplied by CalendarDataHelpers, with a literal content description and a
 * tint chosen from the current theme colors.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.velrobex.yunocalendar.data.localdata.CalendarDataHelpers
import theme.isLightColor

object SearchDiscoverComposable {

    @Composable
    operator fun invoke()
    {
        val themeColors = MaterialTheme.colors
        Icon(
            imageVector = CalendarDataHelpers.getSearchIcon(),
            contentDescription = "Search Discover",
            tint = if (isLightColor(themeColors)) {
                themeColors.j()
            } else Color.e
        )
    }

}
