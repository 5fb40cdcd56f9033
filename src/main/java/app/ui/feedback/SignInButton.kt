/*
 * Lays out a full-width bar in a ConstraintLayout. A bordered button sits at the end, a label
 * fills the space before it, and a divider is centered at the bottom. The label's constraints
 * depend on the button's reference, so the button ref must exist before the label is constrained.
 * Clicks reach the caller only through the button.
 */
package app.ui.feedback

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

@Composable
fun SignInButton(
    text: String,
    onSignInClick: () -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // One reference per child; each is attached by constrainAs below.
        val (button, label, divider) = createRefs()
        Button(
            onClick = onSignInClick,
            modifier = Modifier
                .padding(8.dp)
                .constrainAs(button, ButtonConstraints)
                .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(4.dp))
        ) {}
        Text(
            modifier = Modifier
                .constrainAs(label, remember(button) { TextConstraints(button) })
                .padding(start = 16.dp, top = 8.dp, end = 4.dp, bottom = 8.dp),
            text = text
        )
        Divider(modifier = Modifier.constrainAs(divider, CenterConstraints))
    }
}
