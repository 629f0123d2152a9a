/*
 * Stand-in for Firebase's signed-in user. Sign-in is not rebuilt here,
 * so no user is ever made.
 */
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getUid();
}
