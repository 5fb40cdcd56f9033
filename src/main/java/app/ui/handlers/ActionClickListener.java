/*
 * Click handler whose kind selects the action; every kind falls into the default branch, which
 * starts sign-in from a LoginActivity through AuthUtil.login with the activity's signInLauncher
 * and a callback chain.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.velrobex.yunocalendar.revamp.ui.login.LoginActivity;
import com.velrobex.yunolibrary.ui.base.auth.BaseAuthAdsActivity;

import account.sync.LoginListenerImpl;
import app.auth.AuthAdsUserCallback;
import kotlin.jvm.internal.Intrinsics;
import auth.AuthUtil;

/**
 * The login screen's login button (LoginActivity passes kind 3 and itself as target).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {

        // kind selects what the target is and what a click does with it
        switch(kind) {
            default:
                // The target must be a LoginActivity regardless of kind, or this cast throws
                // ClassCastException.
                LoginActivity this$0 = (LoginActivity) target;
                LoginActivity.Companion companion2 = LoginActivity.Companion;
                // Throws if the target is null.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                LoginListenerImpl currentSessionCallback = new LoginListenerImpl(this$0);
                AuthUtil companion3 = AuthUtil.INSTANCE;
                ActivityResultLauncher<Intent> loginActivityResultLauncher = this$0.signInLauncher;
                // LoginListenerImpl is wrapped in an AuthAdsUserCallback bound to the same
                // activity, and that wrapper is what login receives.
                AuthAdsUserCallback currentSessionCallback2 = new AuthAdsUserCallback((BaseAuthAdsActivity) this$0, currentSessionCallback);
                companion3.getClass();
                AuthUtil.login(this$0, loginActivityResultLauncher, currentSessionCallback2);
                break;
        }

    }

    public ActionClickListener(int kind, Object object) {
        this.kind = kind;
        this.target = object;
    }
}
