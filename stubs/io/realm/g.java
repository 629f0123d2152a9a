/*
 * Stand-in for the Realm accessor interface that FlagSetting implements.
 */
package io.realm;

public interface g {
    Boolean a();

    void a(Boolean enabled);
}
