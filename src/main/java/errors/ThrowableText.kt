package errors

import app.dialog.DialogText
import com.velrobex.francecalendar.R

/** The failure's own message for display, or the generic error text when it has none. */
fun Throwable.toDialogText(): DialogText =
    message?.takeIf { it.isNotBlank() }?.let { DialogText.DynamicString(it) }
        ?: DialogText.ResourceString(R.string.error_occurred)

/** Same as [toDialogText], under the name the notes dialogs use. */
fun Throwable.toErrorText(): DialogText = toDialogText()
