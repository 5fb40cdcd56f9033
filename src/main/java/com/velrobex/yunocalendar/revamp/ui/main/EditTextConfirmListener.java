/*
 * Dialog click handler that passes the current text of an EditText to a one-argument callback.
 */
package com.velrobex.yunocalendar.revamp.ui.main;

import android.content.DialogInterface;
import android.widget.EditText;

import function.UnaryFunction;

public final class EditTextConfirmListener implements DialogInterface.OnClickListener {
    public final EditText editText;
    public final UnaryFunction onNameEntered;

    /**
     * The NameEnteredCallback is stored as a UnaryFunction, so it must implement that type.
     */
    public EditTextConfirmListener(EditText editText, NameEnteredCallback function1) {
        this.editText = editText;
        this.onNameEntered = function1;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EditText editText = this.editText;
        UnaryFunction function1 = this.onNameEntered;
        // The text is read at click time, so edits made while the dialog was open are included.
        // The button index is ignored.
        function1.invoke(editText.getText().toString());
    }
}
