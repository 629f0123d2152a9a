/*
 * Stand-in for Firebase sign-in (com.google.firebase.auth.FirebaseAuth), a service that is not rebuilt
 * here: no user is ever signed in. It keeps the auth-state listeners and tells them of each change.
 */
package com.google.firebase.auth;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth firebaseAuth);
    }

    private static final FirebaseAuth instance = new FirebaseAuth();

    private final List<AuthStateListener> listeners = new ArrayList<>();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    /** Adds a listener and tells it the current state. */
    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        // Called at once, before this method returns; Firebase instead delivers this first call
        // later, on the main thread.
        listener.onAuthStateChanged(this);
    }

    /** The signed-in user: always none. */
    public FirebaseUser getCurrentUser() {
        return null;
    }

    /** Signs out and tells the listeners. */
    public void signOut() {
        for (AuthStateListener listener : listeners) {
            listener.onAuthStateChanged(this);
        }
    }
}
