/*
 * Closes the activity through the view model's navigator when the dialog is clicked, and does
 * nothing if no navigator is set. The which argument is ignored, so every button behaves the same.
 */
package obdator;

import android.content.DialogInterface;

import app.ui.base.BaseView;

import com.velrobex.yunocalendar.revamp.ui.obdator.ObdaTorViewModel;

public final class ObdaTorDialogClickListener implements DialogInterface.OnClickListener {
    public final ObdaTorViewModel viewModel;

    public ObdaTorDialogClickListener(ObdaTorViewModel obdaTorViewModel) {
        this.viewModel = obdaTorViewModel;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The navigator is cast to ObdaTorContract, so any other type there throws
        // ClassCastException.
        BaseView navigator = (ObdaTorContract) this.viewModel.navigator;
        if (navigator != null) {
            navigator.closeActivity();
        }
    }
}
