// Stand-in for the Google Sign-In options (GoogleSignInOptions): holds what the app asks for
// (scopes, ID token for a server client id, ...). The sign-in stand-in does not read them.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/**
 * Unlike the library class, this stub has no Builder: options come from the ten-argument public
 * constructor, and there is no getter for whether an ID token is requested.
 */
public class GoogleSignInOptions {

    /** A user id and basic profile. */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(3,
            new ArrayList<>(Arrays.asList(new Scope(Scopes.OPEN_ID), new Scope(Scopes.PROFILE))),
            null, false, false, false, null, null, Collections.emptyMap(), null);

    private final int version;
    private final ArrayList<Scope> scopes;
    private final Account account;
    private final boolean idTokenRequested;
    private final boolean serverAuthCodeRequested;
    private final boolean forceCodeForRefreshToken;
    private final String serverClientId;
    private final String hostedDomain;
    private final Map<Integer, Object> extensions;
    private final String logSessionId;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account,
            boolean idTokenRequested, boolean serverAuthCodeRequested,
            boolean forceCodeForRefreshToken, String serverClientId, String hostedDomain,
            Map<Integer, Object> extensions, String logSessionId) {
        this.version = version;
        this.scopes = new ArrayList<>(scopes);
        this.account = account;
        this.idTokenRequested = idTokenRequested;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.serverClientId = serverClientId;
        this.hostedDomain = hostedDomain;
        this.extensions = extensions;
        this.logSessionId = logSessionId;
    }

    public ArrayList<Scope> getScopes() {
        return new ArrayList<>(scopes);
    }

    public Account getAccount() {
        return account;
    }

    public boolean isServerAuthCodeRequested() {
        return serverAuthCodeRequested;
    }

    public boolean isForceCodeForRefreshToken() {
        return forceCodeForRefreshToken;
    }

    public String getServerClientId() {
        return serverClientId;
    }

    public String getHostedDomain() {
        return hostedDomain;
    }

    public Map<Integer, Object> getExtensions() {
        return extensions;
    }

    public String getLogSessionId() {
        return logSessionId;
    }
}
