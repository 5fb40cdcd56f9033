/*
 * Setter callback for a text field that writes each new TextFieldValue into the MutableState, so
 * composables reading it recompose.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class StateSetterLambda(
    final val state: MutableState<TextFieldValue>
) : Function1<TextFieldValue, Unit> {
    public override operator fun invoke(it: TextFieldValue) {
        state.setValue(it)
    }

}
