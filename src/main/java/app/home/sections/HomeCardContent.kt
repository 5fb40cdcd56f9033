/*
 * Composes one home card into a caller-owned ConstraintLayout scope. The scope is reset and
 * rebuilt on every call, so the caller passes onHelpersChanged to learn when the layout must be
 * measured again.
 */
package app.home.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

/**
 * Builds the card's constraint layout (a background box tinted faintly with the content color, with
 * an icon and label column on top) and asks for a re-measure when the layout helpers change.
 */
@Composable
fun HomeCardContent(scope: ConstraintLayoutScope, onHelpersChanged: () -> Unit, contentColor: Color, painter: Painter, changedFlags: Int, label: String) {
    // Read before reset() so the final check compares this build with the previous one.
    val previousHelpersHashCode = scope.helpersHashCode
    scope.reset()
    with(scope) {
        val (background, content) = createRefs()
        // The background is the content color at 12% alpha, so the full-color icon and label stand
        // out against it.
        Box(Modifier.constrainAs(background, CardBackgroundConstraints).background(contentColor.copy(alpha = 0.12f)))
        Column(
            modifier = Modifier
                .constrainAs(content, remember(background) { CardContentConstraints(background) })
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon is decorative and has no content description; the label below it carries
            // the text, centered.
            Icon(painter = painter, contentDescription = null, modifier = Modifier.size(32.dp), tint = contentColor)
            Text(text = label, modifier = Modifier.wrapContentSize(), color = contentColor, fontSize = 16.sp, textAlign = TextAlign.Center)
        }
    }
    // Re-measure only when the layout helpers have changed.
    if (scope.helpersHashCode != previousHelpersHashCode) onHelpersChanged()
}
