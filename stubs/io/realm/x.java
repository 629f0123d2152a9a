/*
 * Stand-in for Realm's sort order (io.realm.x).
 */
package io.realm;

public enum x {
    DESCENDING
}
