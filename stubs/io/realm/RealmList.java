/*
 * Stand-in for Realm's list of linked models: a plain list, saved with its owner.
 */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
