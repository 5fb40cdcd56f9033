/*
 * Handles the end of a Firebase credential sign-in started through the given FirebaseAuthHelper
 * with the Google account used for it. On success it builds a YunoUser from the helper's current
 * Firebase user and the account's ID token, launches SaveUserCoroutine on the app scope and passes
 * the user to the helper's callback. On failure it logs the exception, launches TaskAwaitCoroutine
 * and passes the exception message to the callback. The callback is read from the helper at
 * completion time, and a null callback is skipped.
 */
package app.auth2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.velrobex.auth.YunoUser;

import app.core.AppCoroutines;

import auth.LoginCallback;

import app.util2.Logger2;

import kotlin.jvm.internal.Intrinsics;

public final class CredentialSignInListener implements OnCompleteListener<AuthResult> {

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
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            Logger2.debug("signInWithCredential:success");
            FirebaseAuth auth = owner.auth;
            // checkNotNull throws if the helper's auth field is null, so the success path needs
            // the helper to hold its FirebaseAuth by then.
            Intrinsics.checkNotNull(auth);
            FirebaseUser firebaseUser = auth.getCurrentUser();
            YunoUser user = FirebaseAuthHelper.Companion.toYunoUser(firebaseUser, account.getIdToken());
            // A null result from toYunoUser is reported to the callback as an error with an empty
            // message.
            if (user != null) {
                // launch returns without waiting, so the callback hears of the login before the
                // save has finished.
                kotlinx.coroutines.BuildersKt.launch(AppCoroutines.scope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveUserCoroutine(owner, user, null));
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
            Logger2.error(Intrinsics.stringPlus("signInWithCredential:failure ", task.getException()));
            kotlinx.coroutines.BuildersKt.launch(AppCoroutines.scope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TaskAwaitCoroutine(owner, null));
            LoginCallback callback = owner.callback;
            if (callback != null) {
                Throwable e = task.getException();
                // If the failed task has no exception, or the exception has a null message,
                // checkNotNull throws here and the callback is not reached.
                Intrinsics.checkNotNull(e);
                String message = e.getMessage();
                Intrinsics.checkNotNull(message);
                callback.onError(message);
            }
        }
    }
}
