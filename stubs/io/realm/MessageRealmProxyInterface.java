/*
 * Stand-in for the Realm accessor interface that Message implements.
 */
package io.realm;

import java.util.Date;

public interface MessageRealmProxyInterface {
    int realmGet$rowId();

    void realmSet$rowId(int rowId);

    void realmSet$remoteJid(String remoteJid);

    void realmSet$receiveMessage(Date receiveMessage);

    String realmGet$remoteJid();

    void realmSet$participant(String participant);

    void realmSet$pushName(String pushName);

    String realmGet$participant();

    void realmSet$messageBody(String messageBody);

    String realmGet$pushName();

    void realmSet$mediaType(String mediaType);

    String realmGet$messageBody();

    String realmGet$mediaType();

    Date realmGet$receiveMessage();
}
