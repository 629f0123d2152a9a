/*
 * Stand-in for the Realm accessor interface that NotificationRecord implements.
 */
package io.realm;

import java.util.Date;

public interface j {
    String a();

    void a(Boolean isRead);

    void a(String title);

    void a(Date postTime);

    void a(byte[] icon);

    String b();

    void b(String text);

    void b(Date readTime);

    void c(String subText);

    String d();

    void d(String tag);

    Date e();

    void e(String category);

    Date f();

    Boolean g();

    String h();

    String i();

    r j();

    byte[] k();
}
