/*
 * Composable button label that shows text. It is colored with MaterialTheme.colors.j() when
 * useAccentColor returns true for the theme colors, and with Color.e otherwise. Neither flags nor
 * the row scope is read.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.useAccentColor

class TextButtonLabelContent(
    val text: String,
    val flags: Int
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text,
            color = if (useAccentColor(MaterialTheme.colors)) MaterialTheme.colors.j() else Color.e
        )
    }
}
