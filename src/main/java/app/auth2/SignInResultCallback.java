package app.auth2;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import auth.LoginCallback;

import app.util2.Logger2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns the Google sign-in activity result into a Firebase sign-in, or into an error sent to the
 * owner's callback.
 */
public final class SignInResultCallback implements ActivityResultCallback<ActivityResult> {

    public final FirebaseAuthHelper owner;

    public SignInResultCallback(FirebaseAuthHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityResult(ActivityResult o) {
        ActivityResult result = (ActivityResult) o;
        Intent data = result.getData();
        GoogleSignInResult signInResult;
        // With no intent, or an intent without an account, the result has no account. The status
        // from the extras is used when present, otherwise Status.RESULT_INTERNAL_ERROR.
        if (data == null) {
            signInResult = new GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR);
        } else {
            Status status = (Status) data.getParcelableExtra("googleSignInStatus");
            GoogleSignInAccount signedInAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
            if (signedInAccount == null) {
                signInResult = new GoogleSignInResult(null, status == null ? Status.RESULT_INTERNAL_ERROR : status);
            } else {
                signInResult = new GoogleSignInResult(signedInAccount, Status.RESULT_SUCCESS);
            }
        }
        GoogleSignInAccount account = signInResult.getSignInAccount();
        // Only a success status that also carries an account gives the account; every other
        // outcome gives the status as an ApiException.
        Task<GoogleSignInAccount> accountTask = signInResult.getStatus().isSuccess() && account != null
                ? Tasks.forResult(account)
                : Tasks.<GoogleSignInAccount>forException(ApiExceptionUtil.fromStatus(signInResult.getStatus()));
        // Google Sign In was successful, authenticate with Firebase
        try {
            // A failed result is thrown here as ApiException and handled by the catch below.
            GoogleSignInAccount signedIn = accountTask.getResult(ApiException.class);
            owner.firebaseAuthWithGoogle(signedIn);
        } catch (ApiException er) {
            // Google Sign In failed, update UI appropriately
            Logger2.error(Intrinsics.stringPlus("Google sign in failed: ", er));
            LoginCallback callback = owner.callback;
            // With no callback set, a failure is only logged; a cancel by the user is no error.
            if (callback != null && er.getStatusCode() != CommonStatusCodes.CANCELED) {
                String message = er.getMessage();
                Intrinsics.checkNotNull(message);
                callback.onError(message);
            }
        }
    }
}
