package valterix.notifikz.Honkz.NotificationsPackage;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import java.util.Date;

import valterix.notifikz.GlobalApplication;

/**
 * One notification, read from the StatusBarNotification that the listener was given.
 */
public class NotificationItem {

    private final StatusBarNotification notification;

    public NotificationItem(StatusBarNotification notification) {
        this.notification = notification;
    }

    public String getPackageName() {
        return notification.getPackageName();
    }

    public String getTag() {
        return notification.getTag();
    }

    public String getTitle() {
        return getExtra(Notification.EXTRA_TITLE);
    }

    public String getText() {
        return getExtra(Notification.EXTRA_TEXT);
    }

    private String getExtra(String key) {
        CharSequence value = notification.getNotification().extras.getCharSequence(key);
        return value == null ? null : value.toString();
    }

    /**
     * Null when the notification has no large icon. Before Android 6 it is only kept as a bitmap.
     */
    public Drawable getLargeIcon() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Bitmap bitmap = notification.getNotification().largeIcon;
            return bitmap == null ? null : new BitmapDrawable(GlobalApplication.getInstance().getResources(), bitmap);
        }
        Icon icon = notification.getNotification().getLargeIcon();
        return icon == null ? null : icon.loadDrawable(GlobalApplication.getInstance());
    }

    public Boolean getGroupSummary() {
        return (notification.getNotification().flags & Notification.FLAG_GROUP_SUMMARY) != 0;
    }

    public Date getPostTime() {
        return new Date(notification.getPostTime());
    }

    /**
     * Opens what the notification itself opens when tapped; does nothing when it has no content
     * intent.
     */
    public void sendContentIntent() {
        PendingIntent contentIntent = notification.getNotification().contentIntent;
        if (contentIntent != null) {
            try {
                contentIntent.send();
            } catch (PendingIntent.CanceledException e) {
                Log.w("NotificationItem", "Content intent was cancelled", e);
            }
        }
    }
}
