// Stand-in for the Google sign-in screen that GoogleSignInClient's sign-in intent opens: it shows
// nothing and finishes at once, returning the account that GoogleSignIn.setAccountForSignIn set
// (extras "googleSignInAccount" and "googleSignInStatus"), or a cancel when none is set.
// Needs a manifest entry.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;

public class GoogleSignInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleSignInAccount account = GoogleSignIn.signIn();
        Intent data = new Intent();
        if (account != null) {
            data.putExtra("googleSignInAccount", account);
            data.putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
            setResult(RESULT_OK, data);
        } else {
            data.putExtra("googleSignInStatus", Status.RESULT_CANCELED);
            setResult(RESULT_CANCELED, data);
        }
        finish();
    }
}
