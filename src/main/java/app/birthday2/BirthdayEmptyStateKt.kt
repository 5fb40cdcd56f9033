package app.birthday2

import androidx.activity.s_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources.resolveString
import com.velrobex.francecalendar.R
import l0.w5_2
import y.g2_2

/**
 * Prompt with a centred image, a text line and a button that calls onAddBirthdayClick; gaps of 16
 * and 48 dp separate them.
 */
@Composable
fun BirthdayEmptyState(
    modifier: Modifier = Modifier,
    onAddBirthdayClick: () -> Unit
) {
    // The caller's modifier sets the size; the content is centred both ways inside it.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // The image takes the middle half of the row, kept square.
        Row(
            modifier = g2_2.h(g2_2.r(Modifier)),
        ) {
            // Side spacers of weight 1 around the image's weight 2 give it 2 of 4 shares: a 360 dp
            // row splits 90, 180, 90.
            Spacer(g2_2.r(Modifier.weight(1f)))
            // contentDescription is null, so accessibility services skip this image.
            Image(
                painter = painterResource(R.drawable.birthday_cake),
                contentDescription = null,
                modifier = s_2.b(Modifier.weight(2f), 1.0f),
                contentScale = ContentScale.Fit,
            )
            Spacer(g2_2.r(Modifier.weight(1f)))
        }
        Spacer(g2_2.t(Modifier.height(16.dp)))
        Text(
            text = resolveString(R.string.birthday_add_first_entry),
            modifier = g2_2.r(g2_2.h(Modifier)),
            textAlign = TextAlign.Center,
            style = w5_2.a_5.current.h,
        )
        Spacer(g2_2.t(Modifier.height(48.dp)))
        Button(
            onClick = onAddBirthdayClick,
            shape = RoundedCornerShape(16.dp),
        ) {
            // The button label comes entirely from AddSingletons.addLambda().
            AddSingletons.addLambda()
        }
    }
}
