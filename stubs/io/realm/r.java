/*
 * Stand-in for Realm's list of linked models (io.realm.r): a plain list, saved with its owner.
 */
package io.realm;

import java.util.ArrayList;

public class r<E> extends ArrayList<E> {
}
