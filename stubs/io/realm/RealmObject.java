/*
 * Stand-in for Realm's model base class. Models are serializable so that the object
 * store (io.realm.Realm) can save them to its file.
 */
package io.realm;

import java.io.Serializable;

public class RealmObject implements Serializable {
}
