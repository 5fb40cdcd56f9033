// Stand-in for the Firebase Realtime Database error (DatabaseError), under the name the app's
// callers use. The in-memory tree of RemoteDatabase does not fail, so it reports none itself.
package database;

public final class DbError {
    public final String message;

    public DbError(String message) {
        this.message = message;
    }
}
