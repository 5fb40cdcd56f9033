/*
 * Shows the top bar button's region label as text. The label is resolved inside composition, and
 * the text color is chosen from the current MaterialTheme color scheme.
 */
package com.velrobex.yunocalendar.revamp.ui.holiday

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import theme.defaultColor
import theme.isLightColor

internal class TextButtonContent(val buttonState: ButtonLabelState) {
    @Composable
    internal operator fun invoke(scope: RowScope) {
        // The cast assumes the state holds loaded label data. A placeholder state makes it throw
        // ClassCastException, so this is only safe to compose once the label data is there.
        val text = (buttonState as ButtonLabelState.Success).data.regionLabel.resolveCompose()
        // Light color schemes take their color from the scheme, others the default color
        var color = MaterialTheme.colorScheme.let { bgColor ->
            when {
                isLightColor(bgColor) -> bgColor.j()
                else -> defaultColor
            }
        }
        Text(
            text = text,
            color = color
        )
    }
}
