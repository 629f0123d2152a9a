/*
 * Stand-in for the Realm accessor interface that FlagSetting implements.
 */
package io.realm;

public interface FlagSettingRealmProxyInterface {
    Boolean realmGet$enabled();

    void realmSet$enabled(Boolean enabled);
}
