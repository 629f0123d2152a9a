/*
 * Stand-in for the Realm accessor interface that Label implements.
 */
package io.realm;

public interface z {
    String a();

    void a(String name);
}
