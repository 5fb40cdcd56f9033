/*
 * Stores an FCM token under the profile node of the user's entry, using the entry key that a read
 * delivers to onDataChange; onCancelled only reads the error message and writes nothing.
 */
package account;

import android.content.Context;

import com.google.firebase.auth.FirebaseUser;
import com.velrobex.francecalendar.R;

import database.DataSnapshot;
import database.DbError;
import database.RemoteDatabase;
import database.ValueListener;

public final class FcmTokenSyncListener implements ValueListener {
    public final Context context;
    public final FirebaseUser firebaseUser;
    public final String fcmToken;

    public FcmTokenSyncListener(Context context, FirebaseUser user, String fcmToken) {
        this.context = context;
        this.firebaseUser = user;
        this.fcmToken = fcmToken;
    }

    @Override
    public final void onCancelled(DbError error) {
        String message = error.message;
    }

    @Override
    public final void onDataChange(DataSnapshot bannerListenerAdapter) {
        // With no stored key the token is not written anywhere.
        if (bannerListenerAdapter.getValue() != null) {
            String storedKey = bannerListenerAdapter.getValue().toString();
            // The first 4 and 8 characters of the key form the two parent levels above the key
            // itself, so the key needs at least 8 characters or substring throws.
            String yearKey = storedKey.substring(0, 4);
            String dayKey = storedKey.substring(0, 8);
            RemoteDatabase.root().child(this.context.getString(R.string.users_node)).child(yearKey).child(dayKey).child(storedKey).child(this.firebaseUser.getUid()).child(this.context.getString(R.string.users_profile_node)).child(this.context.getString(R.string.fcm_token_node)).write(this.fcmToken);
        }
    }
}
