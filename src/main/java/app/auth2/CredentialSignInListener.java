package app.auth2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.velrobex.auth.YunoUser;

import app.core.p;

import auth.LoginCallback;

import logging.Logger2;

import vu.k_2;

import yd.c_2;

import yd.h_2;

/**
 * Completes a Firebase credential sign-in. On success it saves and reports the user; on failure it
 * logs, starts TaskAwaitCoroutine and reports the error.
 */
public final class CredentialSignInListener implements c_2 {

    public final FirebaseAuthHelper owner;

    public final GoogleSignInAccount account;

    public CredentialSignInListener(
            FirebaseAuthHelper owner,
            GoogleSignInAccount account
    ) {
        this.owner = owner;
        this.account = account;
    }

    @Override
    public void a(h_2 task) {
        if (task.q()) {
            Logger2.debug("signInWithCredential:success");
            FirebaseAuth auth = owner.auth;
            k_2.c(auth);
            FirebaseUser firebaseUser = auth.f;
            // The conversion may return null; the callback then gets onError with an empty
            // message.
            YunoUser user = FirebaseAuthHelper.Companion.toYunoUser(FirebaseAuthHelper.Companion, firebaseUser, account.c);
            if (user != null) {
                // The save runs as a launched coroutine, so onLoggedIn is called without waiting
                // for it to finish.
                sx.g_2.d(p.d(), null, 0, new SaveUserCoroutine(owner, user, null), 3);
                LoginCallback callback = owner.callback;
                if (callback != null) {
                    callback.onLoggedIn(user);
                }
            } else {
                LoginCallback callback = owner.callback;
                if (callback != null) {
                    callback.onError("");
                }
            }
        } else {
            Logger2.error(k_2.k(task.l(), "signInWithCredential:failure "));
            // This is launched before the error is reported and is not awaited.
            sx.g_2.d(p.d(), null, 0, new TaskAwaitCoroutine(owner, null), 3);
            LoginCallback callback = owner.callback;
            if (callback != null) {
                Throwable e = task.l();
                k_2.c(e);
                String message = e.getMessage();
                k_2.c(message);
                callback.onError(message);
            }
        }
    }
}
