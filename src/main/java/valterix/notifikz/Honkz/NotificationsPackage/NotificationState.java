package valterix.notifikz.Honkz.NotificationsPackage;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import java.util.List;

import valterix.notifikz.GlobalApplication;

/**
 * The process's one copy of the active notifications, as NotificationService last handed them on.
 */
public class NotificationState {

    private static final NotificationState instance = new NotificationState();

    private List<NotificationItem> activeNotifications;

    public static NotificationState getInstance() {
        return instance;
    }

    /**
     * Null until the listener has connected.
     */
    public List<NotificationItem> getActiveNotifications() {
        return activeNotifications;
    }

    public void setActiveNotifications(List<NotificationItem> activeNotifications) {
        this.activeNotifications = activeNotifications;
    }

    /**
     * Turns the listener's component off and on again, so that the system binds it afresh.
     */
    public void flashNotification() {
        PackageManager packageManager = GlobalApplication.getInstance().getPackageManager();
        ComponentName listener = new ComponentName(GlobalApplication.getInstance(), NotificationService.class);
        packageManager.setComponentEnabledSetting(listener,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        packageManager.setComponentEnabledSetting(listener,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }
}
