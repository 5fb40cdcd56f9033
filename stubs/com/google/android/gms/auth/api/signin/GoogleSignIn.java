// Stand-in for Google Sign-In (GoogleSignIn). No Google service is reached: the sign-in screen
// (GoogleSignInActivity) hands back the account that a test or the start command set with
// setAccountForSignIn, or reports a cancel when none is set. The last signed-in account is kept in
// memory until a client signs out.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class GoogleSignIn {

    private static GoogleSignInAccount accountForSignIn;
    private static GoogleSignInAccount lastSignedInAccount;
    private static final Map<String, GoogleSignInAccount> accountsByIdToken = new HashMap<>();

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static synchronized GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedInAccount;
    }

    /** Stand-in only: the account the next sign-in returns; null makes sign-in report a cancel. */
    public static synchronized void setAccountForSignIn(GoogleSignInAccount account) {
        accountForSignIn = account;
    }

    /**
     * Stand-in only: the account that signed in with this ID token, or null. Firebase
     * Authentication's stand-in reads it to check a Google credential.
     */
    public static synchronized GoogleSignInAccount accountForIdToken(String idToken) {
        return accountsByIdToken.get(idToken);
    }

    /** Called by the sign-in screen: the account to return, now signed in, or null. */
    static synchronized GoogleSignInAccount signIn() {
        GoogleSignInAccount account = accountForSignIn;
        if (account != null) {
            lastSignedInAccount = account;
            if (account.getIdToken() != null) {
                accountsByIdToken.put(account.getIdToken(), account);
            }
        }
        return account;
    }

    static synchronized void signOut() {
        lastSignedInAccount = null;
    }
}
