package valterix.notifikz.Honkz.permission;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import valterix.notifikz.GlobalApplication;

public class ListenerPermission {

    /**
     * Opens the system's notification-listener settings when this app is not among the enabled
     * listeners.
     */
    public static void openListenerSettings() {
        Context context = GlobalApplication.getInstance();
        String listeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (listeners == null || !listeners.contains(context.getPackageName())) {
            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
