// Stand-in for the Firebase Authentication Google credential (GoogleAuthCredential): carries the
// Google ID token (and access token) to FirebaseAuth's stand-in.
package com.google.firebase.auth;

public class GoogleAuthCredential extends AuthCredential {
    private final String idToken;
    private final String accessToken;

    public GoogleAuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
