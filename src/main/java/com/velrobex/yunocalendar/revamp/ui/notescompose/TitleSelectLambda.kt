/*
 * Passes the text field's current string to onSelected, read when invoked rather than when
 * constructed.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class TitleSelectLambda(
    final val onSelected: (String) -> Unit,
    final val state: MutableState<TextFieldValue>
) : Function0<Unit> {
    override fun invoke() {
        onSelected(state.value.text)
    }

}
