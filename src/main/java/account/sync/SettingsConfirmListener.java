/*
 * Dialog button handler that applies fetched account settings: it pulls the AccountSettings out of
 * the API response, shows the view's progress indicator, then starts
 * OverrideAccountSettingsCoroutine in the view model's scope with those settings and the
 * rememberMe choice.
 */
package account.sync;

import android.content.DialogInterface;

import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings;
import com.velrobex.yunocalendar.revamp.data.remote.model.ApiResponse;
import com.velrobex.yunocalendar.revamp.data.remote.model.settings.GetAccountSettingsApiResponse;
import com.velrobex.yunocalendar.revamp.ui.login.LoginViewModel;

import app.ui.base.BaseView;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsConfirmListener implements DialogInterface.OnClickListener {
    public final GetAccountSettingsApiResponse response;
    public final boolean rememberMe;
    public final LoginViewModel viewModel;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LoginViewModel viewModel = this.viewModel;
        ApiResponse response1 = this.response;
        boolean remember = this.rememberMe;
        Object data = response1.getData();
        // Fails fast with an exception if the response carries no data, before any UI change.
        Intrinsics.checkNotNullExpressionValue(data, "getAccountSettingsApiResponse.data");
        AccountSettings accountSettings = (AccountSettings) data;
        BaseView baseView = (LoginView) viewModel.navigator;
        if (baseView != null) {
            baseView.showProgress();
        }
        // Launched in viewModelScope, so the work is cancelled if the view model is cleared; the
        // click returns at once without waiting for it.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new OverrideAccountSettingsCoroutine(viewModel, accountSettings, remember).run(continuation));
    }

    public SettingsConfirmListener(LoginViewModel viewModel, GetAccountSettingsApiResponse response, boolean rememberMe) {
        this.viewModel = viewModel;
        this.response = response;
        this.rememberMe = rememberMe;
    }
}
