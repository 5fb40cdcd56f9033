// Stand-in for the Firebase Realtime Database exception (DatabaseException): a plain runtime
// exception with a message.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
