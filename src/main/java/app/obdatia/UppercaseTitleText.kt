/*
 * Builds a composable lambda that shows the pair's String upper-cased as Text.
 */
package app.obdatia

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

fun uppercaseTitleText(labelPair: Pair<String, Int>): @Composable () -> Unit = {
    Text(
            text = labelPair.first.uppercase()
    )
}
