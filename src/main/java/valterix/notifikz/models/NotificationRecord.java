/*
 * Stores one captured notification in Realm, with its texts, timing, read state, category, icon
 * and attached labels. The class holds no logic of its own: each field is reached only through its
 * realmGet$ or realmSet$ method, and the actions list has only a getter.
 */
package valterix.notifikz.models;

import io.realm.NotificationRecordRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

/**
 * Model for one captured notification.
 */
public class NotificationRecord extends RealmObject implements NotificationRecordRealmProxyInterface {

    private String title;
    private String text;
    private String subText;
    /**
     * postTime and readTime are kept apart, so a record can carry both the time it arrived and the
     * time it was read.
     */
    private Date postTime;
    private Date readTime;
    /**
     * This is a Boolean, so a record whose read state was never set reads null rather than false.
     */
    private Boolean isRead;
    private String tag;
    private String category;
    /**
     * The icon is kept as raw bytes in a binary field.
     */
    private byte[] icon;
    /**
     * These are Label rows linked to this record as a to-many Realm relation.
     */
    private RealmList<Label> actions;

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$isRead(Boolean isRead) {
        this.isRead = isRead;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$postTime(Date postTime) {
        this.postTime = postTime;
    }

    @Override
    public void realmSet$icon(byte[] icon) {
        this.icon = icon;
    }


    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    @Override
    public void realmSet$readTime(Date readTime) {
        this.readTime = readTime;
    }

    @Override
    public void realmSet$subText(String subText) {
        this.subText = subText;
    }

    @Override
    public String realmGet$subText() {
        return subText;
    }

    @Override
    public void realmSet$tag(String tag) {
        this.tag = tag;
    }

    @Override
    public Date realmGet$postTime() {
        return postTime;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public Date realmGet$readTime() {
        return this.readTime;
    }

    @Override
    public Boolean realmGet$isRead() {
        return isRead;
    }

    @Override
    public String realmGet$tag() {
        return tag;
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public RealmList<Label> realmGet$actions() {
        return actions;
    }

    @Override
    public byte[] realmGet$icon() {
        return icon;
    }
}
