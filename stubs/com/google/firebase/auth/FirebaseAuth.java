// Stand-in for Firebase Authentication (FirebaseAuth). Users live in memory: signing in with a Google
// credential finds the Google account that the Google sign-in stand-in handed out with that ID token
// and makes it the current user (the same account always gets the same user); signing out clears
// the current user. Nothing is sent anywhere.
package com.google.firebase.auth;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    /** Users made so far, by Google account id. */
    private final Map<String, FirebaseUser> users = new HashMap<>();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        GoogleSignInAccount account = null;
        if (credential instanceof GoogleAuthCredential) {
            String idToken = ((GoogleAuthCredential) credential).getIdToken();
            account = idToken == null ? null : GoogleSignIn.accountForIdToken(idToken);
        }
        if (account == null) {
            return Tasks.forException(new IllegalArgumentException(
                    "The credential matches no Google account that signed in"));
        }
        String key = account.getId() != null ? account.getId() : account.getIdToken();
        FirebaseUser user = users.get(key);
        if (user == null) {
            user = new FirebaseUser("user-" + key, account.getDisplayName(), account.getEmail(),
                    account.getPhotoUrl(), false);
            users.put(key, user);
        }
        currentUser = user;
        final FirebaseUser signedIn = user;
        return Tasks.forResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return signedIn;
            }
        });
    }

    public synchronized void signOut() {
        currentUser = null;
    }
}
