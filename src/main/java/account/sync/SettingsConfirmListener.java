package account.sync;

import android.content.DialogInterface;

import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings;
import com.velrobex.yunocalendar.revamp.data.remote.model.ApiResponse;
import com.velrobex.yunocalendar.revamp.data.remote.model.settings.GetAccountSettingsApiResponse;
import com.velrobex.yunocalendar.revamp.ui.login.LoginViewModel;

import core.CoreView;
import vu.k_2;

/**
 * On click, applies the account settings from the fetched response through
 * OverrideAccountSettingsCoroutine, passing along the rememberMe choice.
 */
public final class SettingsConfirmListener implements DialogInterface.OnClickListener {
    public final GetAccountSettingsApiResponse response;
    public final boolean rememberMe;
    public final LoginViewModel viewModel;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LoginViewModel viewModel = this.viewModel;
        ApiResponse response1 = this.response;
        boolean remember = this.rememberMe;
        // The response data is cast to AccountSettings, so any other type throws
        // ClassCastException.
        Object data = response1.getData();
        k_2.e(data, "getAccountSettingsApiResponse.data");
        AccountSettings accountSettings = (AccountSettings) data;
        // Progress is shown only when a view is attached. The coroutine is started either way.
        CoreView baseView = (LoginView) viewModel.view;
        if (baseView != null) {
            baseView.showProgress();
        }
        sx.g_2.d(f.a_2.k(viewModel), null, 0, new OverrideAccountSettingsCoroutine(viewModel, accountSettings, remember, null), 3);
    }

    public SettingsConfirmListener(LoginViewModel viewModel, GetAccountSettingsApiResponse response, boolean rememberMe) {
        this.viewModel = viewModel;
        this.response = response;
        this.rememberMe = rememberMe;
    }
}
