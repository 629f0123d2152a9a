package valterix.notifikz.models;

import io.realm.j;
import io.realm.r;
import io.realm.u;

import java.util.Date;

/**
 * Model for one captured notification. a() returns title, b() text, d() subText, e() postTime, f()
 * readTime, g() isRead, h() tag, i() category, j() actions and k() icon.
 */
public class NotificationRecord extends u implements j {

    private String title;
    private String text;
    private String subText;
    private Date postTime;
    private Date readTime;
    private Boolean isRead;
    private String tag;
    private String category;
    private byte[] icon;
    private r<Label> actions;

    @Override
    public String a() {
        return title;
    }

    /**
     * Setters are overloaded by argument type. a(Boolean) sets isRead, a(String) title, a(Date)
     * postTime and b(Date) readTime, so the argument type picks the field.
     */
    @Override
    public void a(Boolean aBoolean) {
        this.isRead = aBoolean;
    }

    @Override
    public void a(String title) {
        this.title = title;
    }

    @Override
    public void a(Date postTime) {
        this.postTime = postTime;
    }

    @Override
    public void a(byte[] icon) {
        this.icon = icon;
    }


    @Override
    public String b() {
        return text;
    }

    @Override
    public void b(String text) {
        this.text = text;
    }

    @Override
    public void b(Date date) {
        this.readTime = date;
    }

    @Override
    public void c(String subText) {
        this.subText = subText;
    }

    @Override
    public String d() {
        return subText;
    }

    @Override
    public void d(String tag) {
        this.tag = tag;
    }

    @Override
    public Date e() {
        return postTime;
    }

    @Override
    public void e(String category) {
        this.category = category;
    }

    @Override
    public Date f() {
        return this.readTime;
    }

    @Override
    public Boolean g() {
        return isRead;
    }

    @Override
    public String h() {
        return tag;
    }

    @Override
    public String i() {
        return category;
    }

    @Override
    public r j() {
        return actions;
    }

    @Override
    public byte[] k() {
        return icon;
    }
}
