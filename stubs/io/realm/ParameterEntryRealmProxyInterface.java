/*
 * Stand-in for the Realm accessor interface that ParameterEntry implements.
 */
package io.realm;

public interface ParameterEntryRealmProxyInterface {
    String realmGet$parameter();

    void realmSet$parameter(String parameter);

    String realmGet$value();

    void realmSet$value(String value);
}
