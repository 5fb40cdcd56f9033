// Stand-in for a Firebase Authentication user (FirebaseUser): the profile that the FirebaseAuth
// stand-in keeps in memory.
package com.google.firebase.auth;

import android.net.Uri;

/**
 * Unlike the library's abstract class, this one is concrete and built by its constructor.
 */
public class FirebaseUser {
    private final String uid;
    private final String displayName;
    private final String email;
    private final Uri photoUrl;
    private final boolean anonymous;

    public FirebaseUser(String uid, String displayName, String email, Uri photoUrl, boolean anonymous) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
        this.anonymous = anonymous;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public boolean isAnonymous() {
        return anonymous;
    }
}
