/*
 * Stand-in for the Realm accessor interface that Label implements.
 */
package io.realm;

public interface LabelRealmProxyInterface {
    String realmGet$name();

    void realmSet$name(String name);
}
