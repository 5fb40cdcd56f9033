/*
 * Injects a LoginEmailActivity's dependencies once, when its context becomes available. It uses
 * the component that generatedComponent() returns.
 */
package app.login;

import com.velrobex.yunocalendar.revamp.ui.loginemail.Hilt_LoginEmailActivity;
import com.velrobex.yunocalendar.revamp.ui.loginemail.LoginEmailActivity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class LoginEmailInjector implements OnContextAvailableListener {
    public final Hilt_LoginEmailActivity activity;

    public LoginEmailInjector(Hilt_LoginEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_LoginEmailActivity loginEmailActivity = this.activity;
        // The injected flag is set before injecting, so later context-available calls for the same
        // activity skip injection.
        if (!loginEmailActivity.injected) {
            loginEmailActivity.injected = true;
            // The component must implement LoginEmailInjectable, and the activity must be a
            // LoginEmailActivity; otherwise these casts throw.
            LoginEmailInjectable injectable = (LoginEmailInjectable) loginEmailActivity.generatedComponent();
            LoginEmailActivity loginActivity = (LoginEmailActivity) loginEmailActivity;
            injectable.inject(loginActivity);
        }
    }
}
