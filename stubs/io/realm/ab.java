/*
 * Stand-in for the Realm accessor interface that Conversation implements.
 */
package io.realm;

import java.util.Date;

import valterix.notifikz.models.Message;

public interface ab {
    String a();

    void a(String remoteJid);

    void a(Date timestamp);

    void a(Message message);

    Date b();

    Message d();
}
