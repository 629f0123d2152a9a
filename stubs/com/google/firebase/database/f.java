/*
 * Stand-in for Firebase's database entry point (com.google.firebase.database.f), which is not served
 * here. The app only turns its offline persistence on, and nothing is kept remotely to begin with.
 */
package com.google.firebase.database;

public class f {

    private static final f instance = new f();

    public static f a() {
        return instance;
    }

    public void a(boolean persistenceEnabled) {
    }
}
