/*
 * Saves a user's profile under a new entry path, moving the user's old entry there first when the
 * last-login pointer names a different key. The read that delivers the pointer calls onDataChange;
 * from there the code either writes the profile directly, or reads the old entry, copies it, and
 * only then writes the profile, removes the old entry and repoints the user at userId. The new
 * path is users/rootKey/parentKey/userId/user id, all supplied through the constructor.
 */
package account;

import android.content.Context;

import com.velrobex.auth.YunoUser;
import com.velrobex.francecalendar.R;

import database.DataSnapshot;
import database.DbError;
import database.RemoteDatabase;
import database.ValueListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class UserProfileSyncListener implements ValueListener {

    /**
     * The new entry key; it is both a path segment and the value stored as the user's last-login
     * pointer.
     */
    public final String userId;
    public final Context context;
    public final String rootKey;
    public final String parentKey;
    public final YunoUser user;

    public UserProfileSyncListener(String userId, Context context, String rootKey, String parentKey, YunoUser yunoUser) {
        this.userId = userId;
        this.context = context;
        this.rootKey = rootKey;
        this.parentKey = parentKey;
        this.user = yunoUser;
    }

    @Override
    public final void onCancelled(DbError error) {
        String message = error.message;
    }

    @Override
    public final void onDataChange(DataSnapshot bannerListenerAdapter) {
        if (bannerListenerAdapter.getValue() != null) {
            String storedKey = bannerListenerAdapter.getValue().toString();
            // The pointer already names the target entry, so only the profile is rewritten and the
            // pointer is left as it is.
            if (storedKey.equals(this.userId)) {
                RemoteDatabase.root().child(this.context.getString(R.string.users_node)).child(this.rootKey).child(this.parentKey).child(this.userId).child(this.user.getId()).child(this.context.getString(R.string.users_profile_node)).write(this.user);
            } else {
                // The old entry lives at users/first 4 chars/first 8 chars/key/user id, so key
                // "ABCDEFGHIJ" gives users/ABCD/ABCDEFGH/ABCDEFGHIJ/id; a key shorter than 8
                // characters makes substring throw.
                String yearKey = storedKey.substring(0, 4);
                String dayKey = storedKey.substring(0, 8);
                RemoteDatabase.root().child(this.context.getString(R.string.users_node)).child(yearKey).child(dayKey).child(storedKey).child(this.user.getId()).readOnce(new ValueListener(){

                    @Override
                    public final void onCancelled(DbError error) {
                        String message = error.message;
                    }

                    @Override
                    public final void onDataChange(DataSnapshot snapshot) {
                        // Copies the whole old entry to the new location first. The profile, the
                        // deletion and the pointer update wait for this write to succeed.
                        RemoteDatabase.root().child(UserProfileSyncListener.this.context.getString(R.string.users_node)).child(UserProfileSyncListener.this.rootKey).child(UserProfileSyncListener.this.parentKey).child(UserProfileSyncListener.this.userId).child(user.getId()).write(snapshot.getValue()).addOnCompleteListener(new OnCompleteListener<Void>(){

                            @Override
                            public final void onComplete(Task<Void> task) {
                                if (!task.isSuccessful()) {
                                    // A failed copy stops here, leaving the old entry and the
                                    // pointer untouched so no data is removed.
                                    return;
                                }
                                // The profile is written after the copy so that the whole-entry
                                // copy, which may carry an older profile child, cannot overwrite
                                // the new profile.
                                RemoteDatabase.root().child(UserProfileSyncListener.this.context.getString(R.string.users_node)).child(rootKey).child(parentKey).child(userId).child(user.getId()).child(UserProfileSyncListener.this.context.getString(R.string.users_profile_node)).write(UserProfileSyncListener.this.user);
                                RemoteDatabase.root().child(UserProfileSyncListener.this.context.getString(R.string.users_node)).child(yearKey).child(dayKey).child(storedKey).child(UserProfileSyncListener.this.user.getId()).write(null);
                                RemoteDatabase.root().child(UserProfileSyncListener.this.context.getString(R.string.users_node)).child(UserProfileSyncListener.this.context.getString(R.string.users_last_login_node_main)).child(UserProfileSyncListener.this.user.getId()).write(UserProfileSyncListener.this.userId);
                            }
                        });
                    }
                });
            }
        } else {
            // No pointer exists yet: the profile goes to the new path and the pointer is created,
            // with nothing to move.
            RemoteDatabase.root().child(this.context.getString(R.string.users_node)).child(this.rootKey).child(this.parentKey).child(this.userId).child(this.user.getId()).child(this.context.getString(R.string.users_profile_node)).write(this.user);
            RemoteDatabase.root().child(this.context.getString(R.string.users_node)).child(this.context.getString(R.string.users_last_login_node_main)).child(this.user.getId()).write(this.userId);
        }
    }
}
