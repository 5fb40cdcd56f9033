package app.auth2;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import auth.LoginCallback;

import logging.Logger2;

import vu.k_2;

import yd.a0_2;

/**
 * Turns the Google sign-in activity result into a Firebase sign-in, or into an error sent to the
 * owner's callback.
 */
public final class SignInResultCallback implements ActivityResultCallback {

    public final FirebaseAuthHelper owner;

    public SignInResultCallback(FirebaseAuthHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        Intent data = result.b;
        lc.b_2 signInResult;
        // With no intent, or an intent without an account, the result has no account. The status
        // from the extras is used when present, otherwise Status.h.
        if (data == null) {
            signInResult = new lc.b_2(null, Status.h);
        } else {
            Status status = (Status) data.getParcelableExtra("googleSignInStatus");
            GoogleSignInAccount signedInAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
            if (signedInAccount == null) {
                signInResult = new lc.b_2(null, status == null ? Status.h : status);
            } else {
                signInResult = new lc.b_2(signedInAccount, Status.f);
            }
        }
        GoogleSignInAccount account = signInResult.b;
        // Only a P() status that also carries an account goes to e(account); every other outcome
        // goes to d(...).
        a0_2 accountTask = signInResult.a.P() && account != null
                ? yd.k_2.e(account)
                : yd.k_2.d(i0.c_2.d(signInResult.a));
        // Google Sign In was successful, authenticate with Firebase
        try {
            // A failed result is thrown here as ApiException and handled by the catch below.
            GoogleSignInAccount signedIn = (GoogleSignInAccount) accountTask.n(ApiException.class);
            owner.firebaseAuthWithGoogle(signedIn);
        } catch (ApiException er) {
            // Google Sign In failed, update UI appropriately
            Logger2.error(k_2.k(er, "Google sign in failed: "));
            LoginCallback callback = owner.callback;
            // With no callback set, a failure is only logged.
            if (callback != null) {
                String message = er.getMessage();
                k_2.c(message);
                callback.onError(message);
            }
        }
    }
}
