/*
 * Draws the cancel label from the platform string android.R.string.cancel in a fixed color.
 * Content is a RowScope member extension, so it needs with(...) inside a row.
 */
package app.birthday2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

class CancelButton(
    private val textColor: Color,
) {

    @Composable
    fun RowScope.Content() {
        Text(
            text = stringResource(android.R.string.cancel),
            color = textColor,
        )
    }
}
