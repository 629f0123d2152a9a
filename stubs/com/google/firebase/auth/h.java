/*
 * Stand-in for Firebase's signed-in user (com.google.firebase.auth.h). Sign-in is not rebuilt here,
 * so no user is ever made.
 */
package com.google.firebase.auth;

public abstract class h {
    public abstract String d();
}
