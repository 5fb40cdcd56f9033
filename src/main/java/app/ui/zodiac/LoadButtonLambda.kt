/*
 * Defines centered text content for a row-scoped slot, read from the monthly Chinese zodiac
 * tap-to-load string resource. As a RowScope extension it can only be called inside a Row-based
 * slot, such as a Material button's content.
 */
package app.ui.zodiac

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.velrobex.francecalendar.R

val LoadButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.monthly_chinese_zodiac_tap_to_load),
        textAlign = TextAlign.Center
    )
}
