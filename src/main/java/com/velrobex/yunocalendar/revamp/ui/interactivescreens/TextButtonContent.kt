/*
 * Draws a text label in the theme's primary color; as a composable it must be called inside a Row
 * scope.
 */
package com.velrobex.yunocalendar.revamp.ui.interactivescreens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import theme.getPrimaryColor

@Composable
fun RowScope.TextButtonContent(text: String) {
    Text(
        text = text,
        color = getPrimaryColor()
    )
}
