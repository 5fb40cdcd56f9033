/*
 * Wraps Material 3 dialogs so callers pass DialogText values instead of composable slots. Each
 * label becomes a string through resolveCompose during composition, so string resources and their
 * format arguments are read in the current configuration. AlertDialog maps an optional title, body
 * and two optional buttons onto the Material AlertDialog. ActionsDialog lists any number of
 * actions and reports the tapped one by its index. Both only report dismissal and clicks through
 * their callbacks, so hiding the dialog is left to the caller's state.
 */
package app.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.foundation.shape.RoundedCornerShape

@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    title: DialogText?,
    text: DialogText?,
    confirmLabel: DialogText?,
    dismissLabel: DialogText?,
    onConfirmButtonClick: () -> Unit,
    onDismissButtonClick: () -> Unit,
) {
    // The named argument confirmButton is not a parameter of this function, so the call resolves
    // to the Material 3 AlertDialog rather than recursing into itself.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            if (confirmLabel != null) {
                // A null confirmLabel leaves this slot empty, so no confirm button is drawn. The
                // dismiss, title and text slots below follow the same rule.
                TextButton(onConfirmButtonClick) {
                    Text(confirmLabel.resolveCompose())
                }
            }
        },
        dismissButton = {
            if (dismissLabel != null) {
                TextButton(onDismissButtonClick) {
                    Text(dismissLabel.resolveCompose())
                }
            }
        },
        title = {
            if (title != null) {
                Text(title.resolveCompose())
            }
        },
        text = {
            if (text != null) {
                Text(text.resolveCompose())
            }
        }
    )
}

@Composable
fun ActionsDialog(
    title: DialogText?,
    actionLabels: List<DialogText>,
    onActionSelected: (index: Int) -> Unit,
    onDismissRequest: () -> Unit
) {
    // Dialog gives a bare window, so the Surface supplies the background, the 4 dp corners and the
    // full width.
    Dialog(onDismissRequest) {
        Surface(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            shape = RoundedCornerShape(4.dp)
        ) {
            Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                if (title != null) {
                    Text(
                        text = title.resolveCompose(),
                        modifier = Modifier.padding(16.dp),
                        style = MaterialTheme.typography.titleLarge.copy(color = MaterialTheme.colorScheme.onSurface)
                    )
                }
                LazyColumn {
                    // The click lambda is remembered per index and callback, so item i always
                    // calls onActionSelected(i). An empty actionLabels list shows only the title
                    // and the spacer.
                    itemsIndexed(actionLabels) { index, item ->
                        TextButton(
                            onClick = remember(onActionSelected, index) { { onActionSelected(index) } },
                            modifier = Modifier.fillMaxWidth().wrapContentHeight()
                        ) {
                            Text(
                                text = item.resolveCompose(),
                                modifier = Modifier.fillMaxWidth().wrapContentHeight()
                                    .padding(horizontal = 32.dp, vertical = 8.dp),
                                textAlign = TextAlign.Start,
                                style = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onSurface)
                            )
                        }
                    }
                }
                // Leaves 8 dp below the last action so it does not touch the bottom edge of the
                // surface.
                Spacer(modifier = Modifier.fillMaxWidth().height(8.dp))
            }
        }
    }
}
