/*
 * Clears the signed-in user's dated entry and reports the outcome through LoginCheckCallback.
 * checkLastLogin reads the user's pointer under the last-login node, derives the entry path from
 * it and writes null there; the write's completion turns into onFailure with the error message, or
 * onNoResult on success.
 */
package account;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.velrobex.francecalendar.R;

import database.DataSnapshot;
import database.DbError;
import database.NodeRef;
import database.RemoteDatabase;
import database.ValueListener;

public final class LoginStateChecker {

    /**
     * onFailure receives an error message, which is empty when nobody is signed in; onNoResult
     * signals that the write completed without error.
     */
    public interface LoginCheckCallback {
        void onFailure(String str);

        void onNoResult();
    }

    /**
     * Looks up the signed-in user's last login key and clears the user's entry stored under it.
     *
     * @param context  Used to resolve the database node names.
     * @param callback Notified with an error message, or when the entry was cleared.
     */
    public static void checkLastLogin(Context context, final LoginCheckCallback callback) {

        final FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        if (currentUser != null) {
            RemoteDatabase.root().child(context.getString(R.string.users_node)).child(context.getString(R.string.users_last_login_node_main)).child(currentUser.getUid()).readOnce(new ValueListener() {

                @Override
                public final void onDataChange(DataSnapshot bannerListenerAdapter) {
                    // If no pointer is stored, neither callback method is called.
                    if (bannerListenerAdapter.getValue() != null) {
                        final String storedKey = bannerListenerAdapter.getValue().toString();
                        // Key "ABCDEFGHIJ" yields users/ABCD/ABCDEFGH/ABCDEFGHIJ/uid; a key
                        // shorter than 8 characters makes substring throw.
                        String yearKey = storedKey.substring(0, 4);
                        String dayKey = storedKey.substring(0, 8);
                        NodeRef reference = RemoteDatabase.root().child(context.getString(R.string.users_node)).child(yearKey).child(dayKey).child(storedKey).child(currentUser.getUid());
                        NodeRef.WriteCallback writeCallback = new NodeRef.WriteCallback() {
                            @Override
                            public final void onWriteComplete(DbError error) {
                                if (error != null) {
                                    callback.onFailure(error.message);
                                } else {
                                    callback.onNoResult();
                                }
                            }
                        };
                        // Writes a null value with a null priority; the completion callback is the
                        // only way the caller learns how this branch ended.
                        reference.writeWithPriority(null, null, writeCallback);
                    }
                }

                @Override
                public final void onCancelled(DbError errorObject) {
                    String errorMessage = errorObject.message;
                    callback.onFailure(errorMessage);
                }
            });
        } else {
            // No signed-in user is reported as a failure with an empty message, without touching
            // the database.
            callback.onFailure("");
        }
    }
}
