/*
 * Handles a login dialog button: it sets the view model to loading, then hands the confirmed flag,
 * fixed at construction, to the attached LoginView; which button was pressed is ignored.
 */
package account.sync;

import android.content.DialogInterface;

import com.velrobex.yunocalendar.revamp.ui.login.LoginViewModel;

import app.ui.base.BaseViewModel;

public final class LoginConfirmListener implements DialogInterface.OnClickListener {
    public final boolean confirmed;
    public final LoginViewModel viewModel;

    public LoginConfirmListener(LoginViewModel viewModel, boolean confirmed) {
        this.viewModel = viewModel;
        this.confirmed = confirmed;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BaseViewModel model = viewModel;
        boolean confirm = confirmed;
        model.setIsLoading(true);
        LoginView loginView = (LoginView) model.navigator;
        // With no navigator attached, loading is still switched on but no confirmation is
        // delivered.
        if (loginView != null) {
            loginView.handleConfirmation(confirm);
        }

    }

}
