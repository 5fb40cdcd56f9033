/*
 * Dialog button handler that marks the login view model as loading and forwards its stored
 * confirmed value to the navigator's handleConfirmation, whatever button was pressed.
 */
package account.sync;

import android.content.DialogInterface;

import com.velrobex.yunocalendar.revamp.ui.login.LoginViewModel;

import app.ui.base.BaseViewModel;

public final class LoginRetryListener implements DialogInterface.OnClickListener {
    public final boolean confirmed;
    public final LoginViewModel viewModel;

    public LoginRetryListener(LoginViewModel viewModel, boolean confirmed) {
        this.viewModel = viewModel;
        this.confirmed = confirmed;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BaseViewModel model = viewModel;
        boolean confirm = confirmed;
        model.setIsLoading(true);
        LoginView loginView = (LoginView) model.navigator;
        // A null navigator skips the callback, but loading has already been turned on.
        if (loginView != null) {
            loginView.handleConfirmation(confirm);
        }

    }

}
