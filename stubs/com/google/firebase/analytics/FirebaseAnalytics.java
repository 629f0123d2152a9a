/*
 * Stand-in for Firebase Analytics, which is not served here and sends
 * nothing: the app's own events go to analytics.TrackingLogger.
 */
package com.google.firebase.analytics;

import android.content.Context;

public class FirebaseAnalytics {

    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }
}
