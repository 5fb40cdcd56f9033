/*
 * Submits the form from the keyboard. On a matching editor action it hides the keyboard, asks the
 * view model to submit, and returns true so the event counts as handled.
 */
package obdator;

import android.view.KeyEvent;
import android.widget.TextView;

import com.velrobex.yunocalendar.revamp.ui.obdator.ObdaTorActivity;

public final class ObdaTorEditorListener implements TextView.OnEditorActionListener {
    public final ObdaTorActivity activity;

    public ObdaTorEditorListener(ObdaTorActivity obdaTorActivity) {
        this.activity = obdaTorActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        ObdaTorActivity obdaTorActivity = this.activity;
        // actionId is tested first, so a null keyEvent, which editor actions other than IME_NULL
        // pass, is never dereferenced.
        boolean handled;
        // Action id 0 (IME_NULL) with a key-down event (action 0) submits the form.
        if (actionId == 0 && keyEvent.getAction() == 0) {
            // The keyboard is hidden before the submit starts.
            obdaTorActivity.hideKeyboard();
            obdaTorActivity.getViewModel().submit();
            handled = true;
        } else {
            // Returning false lets the TextView apply its default handling for the action.
            handled = false;
        }
        return handled;
    }
}
