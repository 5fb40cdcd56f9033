/*
 * Writes the user's birthday into their user entry once a read reports the key that entry is
 * stored under; onDataChange builds the path from that key and the user's uid, and onCancelled
 * only reads the error message.
 */
package account;

import android.content.Context;

import com.google.firebase.auth.FirebaseUser;
import com.velrobex.francecalendar.R;

import database.DataSnapshot;
import database.DbError;
import database.RemoteDatabase;
import database.ValueListener;

public final class BirthdaySyncListener implements ValueListener {
    public final Context context;
    public final FirebaseUser firebaseUser;
    public final String birthday;

    public BirthdaySyncListener(Context context, FirebaseUser user, String birthday) {
        this.context = context;
        this.firebaseUser = user;
        this.birthday = birthday;
    }

    @Override
    public final void onCancelled(DbError error) {
        String message = error.message;
    }

    @Override
    public final void onDataChange(DataSnapshot bannerListenerAdapter) {
        if (bannerListenerAdapter.getValue() != null) {
            String storedKey = bannerListenerAdapter.getValue().toString();
            // The key's first 4 and first 8 characters name the two parent nodes, so key
            // "ABCDEFGHIJ" gives users/ABCD/ABCDEFGH/ABCDEFGHIJ/uid; a key shorter than 8
            // characters makes substring throw.
            String yearKey = storedKey.substring(0, 4);
            String dayKey = storedKey.substring(0, 8);
            RemoteDatabase.root().child(this.context.getString(R.string.users_node)).child(yearKey).child(dayKey).child(storedKey).child(this.firebaseUser.getUid()).child(this.context.getString(R.string.users_birthday_node)).write(this.birthday);
        }
    }
}
