/*
 * Stand-in for the Realm accessor interface that ParameterEntry implements.
 */
package io.realm;

public interface l {
    String a();

    void a(String parameter);

    String b();

    void b(String value);
}
