/*
 * A dialog button handler that marks the view model as loading and then calls onConfirm on its
 * navigator with the first-login flag given at construction.
 */
package app.login;

import android.content.DialogInterface;

import com.velrobex.yunocalendar.revamp.ui.loginemail.LoginEmailViewModel;

public final class LoginEmailSkipListener implements DialogInterface.OnClickListener {
    public final boolean firstLogin;
    public final LoginEmailViewModel viewModel;

    public LoginEmailSkipListener(LoginEmailViewModel loginEmailViewModel, boolean firstLogin) {
        this.viewModel = loginEmailViewModel;
        this.firstLogin = firstLogin;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.viewModel.setLoading(true);
        // The navigator must be a LoginEmailView or the cast throws. When it is null, loading
        // stays set and onConfirm is not called.
        LoginEmailView view = (LoginEmailView) this.viewModel.navigator;
        if (view != null) {
            view.onConfirm(this.firstLogin);
        }
    }
}
