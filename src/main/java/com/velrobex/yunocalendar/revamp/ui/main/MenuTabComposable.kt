/*
 * Draws the menu icon, taking its content description from a string resource and its tint from the
 * current theme colors.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.velrobex.francecalendar.R
import theme.isLightColor

object MenuTabComposable {

    @Composable
    operator fun invoke()
    {
        val themeColors = MaterialTheme.colors
        val image = Icons.Filled.Menu
        val contentDescription = stringResource(R.string.tab_menu)

        Icon(
            imageVector = image,
            contentDescription = contentDescription,
            tint = if (isLightColor(themeColors)) {
                themeColors.j()
            } else Color.e
        )
    }

}
