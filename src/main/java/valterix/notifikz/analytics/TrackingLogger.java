package valterix.notifikz.analytics;

import android.util.Log;

import java.util.Map;

import valterix.notifikz.GlobalApplication;

public class TrackingLogger {

    /**
     * Writes one log line per event, with the user's UUID, the names and the properties, which may
     * be null.
     */
    public static void trackEvent(String className, String screen, String event, Map<String, Object> properties) {
        Log.i("TrackingLogger", GlobalApplication.getUserUuid() + " | " + className + " | " + screen + " | "
                + event + " | " + properties);
    }
}
