/*
 * Dismiss callback for a settings dialog: each time the dialog closes, it asks the held view model
 * to refresh its locale value.
 */
package com.velrobex.yunocalendar.revamp.ui.settings;

import android.content.DialogInterface;

public final class SettingsDismissListener implements DialogInterface.OnDismissListener {
    public final SettingsComposeViewModel viewModel;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.viewModel.refreshLocaleValue();
    }

    public SettingsDismissListener(SettingsComposeViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
