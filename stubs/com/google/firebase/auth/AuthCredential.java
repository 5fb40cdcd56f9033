// Stand-in for a Firebase Authentication credential (AuthCredential), what FirebaseAuth's
// stand-in signs in with.
package com.google.firebase.auth;

public abstract class AuthCredential {
}
