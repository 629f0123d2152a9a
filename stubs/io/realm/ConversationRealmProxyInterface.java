/*
 * Stand-in for the Realm accessor interface that Conversation implements.
 */
package io.realm;

import java.util.Date;

import valterix.notifikz.models.Message;

public interface ConversationRealmProxyInterface {
    String realmGet$remoteJid();

    void realmSet$remoteJid(String remoteJid);

    void realmSet$timestamp(Date timestamp);

    void realmSet$message(Message message);

    Date realmGet$timestamp();

    Message realmGet$message();
}
