// Stand-in for the result of a Firebase Authentication sign-in (AuthResult).
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
