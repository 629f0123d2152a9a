/*
 * Stand-in for the Realm accessor interface that Message implements.
 */
package io.realm;

import java.util.Date;

public interface ad {
    int a();

    void a(int rowId);

    void a(String remoteJid);

    void a(Date receiveMessage);

    String b();

    void b(String participant);

    void c(String pushName);

    String d();

    void d(String messageBody);

    String e();

    void e(String mediaType);

    String f();

    String g();

    Date h();
}
