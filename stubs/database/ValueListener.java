// Stand-in for the Firebase Realtime Database value listener (ValueEventListener), under the name
// the app's callers use; RemoteDatabase's in-memory tree calls it.
package database;

public interface ValueListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DbError error);
}
