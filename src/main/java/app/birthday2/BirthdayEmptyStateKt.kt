/*
 * Shows an empty state made of a cake image, a centred prompt and a button that calls
 * onAddBirthdayClick. The column centres these children both ways, but only within the size that
 * the caller's modifier gives it. With wrap-content sizing there is no spare space left to centre
 * in.
 */
package app.birthday2

import androidx.compose.foundation.layout.aspectRatio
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth

@Composable
fun BirthdayEmptyState(
    modifier: Modifier = Modifier,
    onAddBirthdayClick: () -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // The image takes the middle half of the row, kept square.
        Row(
            modifier = Modifier.wrapContentHeight().fillMaxWidth(),
        ) {
            // Weights of 1, 2 and 1 split the row's width. On a 400 dp row, each spacer gets 100
            // dp and the image gets 200 dp.
            Spacer(Modifier.weight(1f).wrapContentHeight())
            // A null content description marks the image as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(R.drawable.birthday_cake),
                contentDescription = null,
                modifier = Modifier.weight(2f).aspectRatio(1.0f),
                contentScale = ContentScale.Fit,
            )
            Spacer(Modifier.weight(1f).wrapContentHeight())
        }
        // A fixed 16 dp gap separates the image from the prompt, and the 48 dp gap below separates
        // the prompt from the button.
        Spacer(Modifier.height(16.dp).wrapContentWidth())
        // Full width with centred alignment keeps every wrapped line of the prompt centred under
        // the image.
        Text(
            text = resolveString(R.string.birthday_add_first_entry),
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(Modifier.height(48.dp).wrapContentWidth())
        Button(
            onClick = onAddBirthdayClick,
            shape = RoundedCornerShape(16.dp),
        ) {
            // The button's content comes from AddSingletons.addLambda(), while the click itself
            // goes straight to onAddBirthdayClick.
            AddSingletons.addLambda()
        }
    }
}
