/*
 * Builds a composable showing a preference's title, capped at one line when isSingleLineTitle is
 * set and unlimited otherwise.
 */
package app.settings.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.preferences.PreferenceItem

internal fun textLambda(
    content: PreferenceItem.TypedPreference<*>,
): @Composable () -> Unit = {
    Text(
        text = content.title,
        maxLines = if (content.isSingleLineTitle) 1 else Int.MAX_VALUE,
    )
}
