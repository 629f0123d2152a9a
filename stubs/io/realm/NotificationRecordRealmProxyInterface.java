/*
 * Stand-in for the Realm accessor interface that NotificationRecord implements.
 */
package io.realm;

import java.util.Date;

import valterix.notifikz.models.Label;

public interface NotificationRecordRealmProxyInterface {
    String realmGet$title();

    void realmSet$isRead(Boolean isRead);

    void realmSet$title(String title);

    void realmSet$postTime(Date postTime);

    void realmSet$icon(byte[] icon);

    String realmGet$text();

    void realmSet$text(String text);

    void realmSet$readTime(Date readTime);

    void realmSet$subText(String subText);

    String realmGet$subText();

    void realmSet$tag(String tag);

    Date realmGet$postTime();

    void realmSet$category(String category);

    Date realmGet$readTime();

    Boolean realmGet$isRead();

    String realmGet$tag();

    String realmGet$category();

    RealmList<Label> realmGet$actions();

    byte[] realmGet$icon();
}
