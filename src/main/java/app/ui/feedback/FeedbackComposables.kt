/*
 * Composables for feedback states: an inline error row, a centered message with an optional text
 * button, a variant that builds its message from a Throwable, and a centered progress spinner.
 * ErrorFromThrowable turns the throwable into a DialogText and hands it to MessageWithAction.
 * MessageWithAction falls back to the generic error_occurred string when no message is given, and
 * draws a button only when a label is given. The no-op lambdas at the end are the defaults for the
 * action callbacks.
 */
package app.ui.feedback

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import com.velrobex.francecalendar.R
import app.dialog.DialogText

/** Displays an error icon with a localized message. */
@Composable
fun ErrorMessage(
    modifier: Modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(4.dp),
    message: DialogText,
) {
    // Icon and text are centered on both axes. Passing any modifier replaces the default
    // completely, so the fill-width and 4dp padding are lost unless the caller repeats them.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = Icons.Filled.Error,
            contentDescription = "Error",
        )
        // Fixed 4dp gap between the icon and the message text.
        Spacer(
            modifier = Modifier.width(4.dp),
        )
        Text(message.resolveCompose(), textAlign = TextAlign.Center)
    }
}

/** Shows an error message taken from a Throwable, falling back to a generic one. */
@Composable
fun ErrorFromThrowable(
    modifier: Modifier = Modifier.fillMaxSize(),
    throwable: Throwable?,
    actionLabel: DialogText? = null,
    onAction: () -> Unit = NoOpAction,
) {
    // A throwable whose localizedMessage is "x" yields DynamicString("x"). A null throwable, or
    // one with a null localizedMessage, yields the generic error_occurred resource. An empty
    // message is not null, so it is used as is and shows empty text.
    val message = throwable?.localizedMessage?.let { DialogText.DynamicString(it) }
        ?: DialogText.ResourceString(R.string.error_occurred)

    // The message passed here is never null, so the null fallback inside MessageWithAction is not
    // reached from this path.
    MessageWithAction(modifier, message, actionLabel, onAction)
}

/**
 * Shows a generic message, optionally with an action button.
 */
@Composable
fun MessageWithAction(
    modifier: Modifier = Modifier.fillMaxSize(),
    message: DialogText? = null,
    actionLabel: DialogText? = null,
    onAction: () -> Unit = NoOpCallback,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null message shows the generic error_occurred string.
        Text(
            text = message?.resolveCompose() ?: stringResource(R.string.error_occurred),
            textAlign = TextAlign.Center,
        )
        // The button appears only when actionLabel is non-null. With the default onAction, tapping
        // it does nothing.
        actionLabel?.let {
            TextButton(onClick = onAction, modifier = Modifier.padding(top = 16.dp)) { Text(actionLabel.resolveCompose()) }
        }
    }
}

/**
 * Shows a progress indicator centered within a box.
 */
@Composable
fun CenteredContent(modifier: Modifier = Modifier.fillMaxSize()) {
    Box(modifier = modifier) {
        // By default the Box fills all available space, so the spinner sits at the center of the
        // parent.
        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
    }
}

// Private object for a reusable no-op callback implementation.
private val NoOpCallback = object : () -> Unit {
    // Does nothing; this is the default onAction of MessageWithAction.
    override fun invoke() {}
}

/**
 * Same empty behavior, used as the default onAction of ErrorFromThrowable.
 */
private val NoOpAction = object : () -> Unit {
    override fun invoke() {}
}
