/*
 * Stand-in for Realm's query results: the rows that a query of the object store found.
 */
package io.realm;

import java.util.List;

public class RealmResults<E> {

    private final List<E> rows;

    RealmResults(List<E> rows) {
        this.rows = rows;
    }

    public int size() {
        return rows.size();
    }

    public E get(int index) {
        return rows.get(index);
    }

    /** The first row; an IndexOutOfBoundsException when there is none. */
    public E first() {
        return rows.get(0);
    }
}
