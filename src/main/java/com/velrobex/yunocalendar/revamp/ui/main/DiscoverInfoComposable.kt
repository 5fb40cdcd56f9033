/*
 * Draws the info icon from CommonUtils, tinted from the current MaterialTheme colors.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.isLightColor
import app.util2.CommonUtils

object DiscoverInfoComposable {

    @Composable
    operator fun invoke()
    {
        val themeColors = MaterialTheme.colors
        Icon(
            imageVector = CommonUtils.getInfoIcon(),
            contentDescription = "Discover Info",
            tint = if (isLightColor(themeColors)) {
                themeColors.j()
            } else Color.e
        )
    }

}
