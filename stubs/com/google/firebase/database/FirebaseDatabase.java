/*
 * Stand-in for Firebase's database entry point, which is not served
 * here. The app only turns its offline persistence on, and nothing is kept remotely to begin with.
 */
package com.google.firebase.database;

public class FirebaseDatabase {

    private static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    /**
     * Does nothing here; Firebase turns on caching of data on disk.
     */
    public void setPersistenceEnabled(boolean persistenceEnabled) {
    }
}
