/*
 * Draws text made of two parts joined by exactly three spaces: a moon phase icon picked from the
 * first part, then the second part, in the theme's primary color.
 */
package app.ui.feedback

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.moonphase.MoonPhaseIcons

@Composable
fun TitleSubtitleText(text: String?) {
    if (!text.isNullOrBlank()) {
        // "A   B" splits into ["A", "B"]. Null text, blank text, or text with no separator or more
        // than one draws nothing. Six spaces in a row also give three parts, so that draws nothing
        // too.
        val contents = text.split("   ")
        if (contents.size == 2) {
            val (primaryText, secondaryText) = contents
            Row(modifier = Modifier.wrapContentSize()) {
                Text(
                    text = "${MoonPhaseIcons.moonPhaseIcon(primaryText)}  $secondaryText",
                    color = MaterialTheme.colorScheme.primary
                )
            }
        }
    }
}
