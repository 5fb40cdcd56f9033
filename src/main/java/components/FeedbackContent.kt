package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velrobex.francecalendar.R
import app.dialog.DialogText

/** A centred error line; without a [message] the generic one is shown. */
@Composable
fun ErrorContent(message: String?, modifier: Modifier = Modifier.fillMaxSize()) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Text(message ?: stringResource(R.string.error_occurred), modifier = Modifier.padding(16.dp))
    }
}

/** A line of [text] with a sign-in button at its end, shown to signed-out users. */
@Composable
fun SignInPrompt(text: String, onSignInClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(text, modifier = Modifier.weight(1f))
        TextButton(onClick = onSignInClick) {
            Text(stringResource(R.string.sign_in))
        }
    }
}

/** An error line for a dialog's [message], laid out by [modifier]. */
@Composable
fun ErrorContent(modifier: Modifier, message: DialogText) = ErrorContent(message.resolveCompose(), modifier)
