/*
 * Shared dialog click handler for two login screens: kind 0 drives a LoginViewModel and its
 * LoginView, and any other kind drives a LoginEmailViewModel and its LoginEmailView. Either branch
 * switches loading on first, then passes the stored confirmed flag to the view if one is attached.
 */
package account.sync;

import android.content.DialogInterface;

import com.velrobex.yunocalendar.revamp.ui.login.LoginViewModel;
import com.velrobex.yunocalendar.revamp.ui.loginemail.LoginEmailViewModel;

import app.base.ui.BaseAdsViewModel;
import app.ui.base.BaseViewModel;
import app.login.LoginEmailView;

public final class LoginDialogClickListener implements DialogInterface.OnClickListener {
    public final BaseAdsViewModel viewModel;
    public final boolean confirmed;
    public final int kind;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Kind must agree with the view model's class, since each branch casts it; a mismatch
        // throws ClassCastException.
        switch (kind) {
            case 0: {
                BaseViewModel loginViewModel = (LoginViewModel) viewModel;
                boolean confirm = confirmed;
                loginViewModel.setIsLoading(true);
                LoginView loginView = (LoginView) loginViewModel.navigator;
                if (loginView != null) {
                    loginView.handleConfirmation(confirm);
                }
                return;
            }
            default: {
                BaseViewModel loginEmailViewModel = (LoginEmailViewModel) viewModel;
                boolean confirm = confirmed;
                loginEmailViewModel.setIsLoading(true);
                LoginEmailView loginEmailView = (LoginEmailView) loginEmailViewModel.navigator;
                if (loginEmailView != null) {
                    // The email screen receives the flag through onConfirm rather than
                    // handleConfirmation.
                    loginEmailView.onConfirm(confirm);
                }
                return;
            }
        }

    }

    public LoginDialogClickListener(BaseAdsViewModel viewModel, boolean confirmed, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.confirmed = confirmed;
    }
}
