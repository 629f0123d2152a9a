package valterix.notifikz.Honkz.NotificationsPackage;

import android.content.Intent;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.support.v4.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import valterix.notifikz.models.WhatsappRealmDB;

/**
 * The notification listener. Stores each posted WhatsApp message, keeps NotificationState up to date
 * and tells MainScreen to reload.
 */
public class NotificationService extends NotificationListenerService {

    @Override
    public void onListenerConnected() {
        updateNotifications();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        new WhatsappRealmDB().saveNotification(new NotificationItem(sbn));
        updateNotifications();
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        updateNotifications();
    }

    private void updateNotifications() {
        List<NotificationItem> notifications = new ArrayList<>();
        for (StatusBarNotification sbn : getActiveNotifications()) {
            notifications.add(new NotificationItem(sbn));
        }
        NotificationState.getInstance().setActiveNotifications(notifications);

        // MainScreen's receiver reloads on exactly this action and text.
        Intent update = new Intent("developer.study.jam.example");
        update.putExtra(Intent.EXTRA_TEXT, "UpdateNotifications");
        LocalBroadcastManager.getInstance(this).sendBroadcast(update);
    }
}
