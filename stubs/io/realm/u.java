/*
 * Stand-in for Realm's model base class (io.realm.u). Models are serializable so that the object
 * store (io.realm.n) can save them to its file.
 */
package io.realm;

import java.io.Serializable;

public class u implements Serializable {
}
