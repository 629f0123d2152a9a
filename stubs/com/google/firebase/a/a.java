/*
 * Stand-in for Firebase Analytics (com.google.firebase.a.a), which is not served here and sends
 * nothing: the app's own events go to analytics.TrackingLogger.
 */
package com.google.firebase.a;

import android.content.Context;

public class a {

    private static final a instance = new a();

    public static a a(Context context) {
        return instance;
    }
}
