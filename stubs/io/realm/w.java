/*
 * Stand-in for Realm's query results (io.realm.w): the rows that a query of the object store found.
 */
package io.realm;

import java.util.List;

public class w<E> {

    private final List<E> rows;

    w(List<E> rows) {
        this.rows = rows;
    }

    public int size() {
        return rows.size();
    }

    public E a(int index) {
        return rows.get(index);
    }

    /** The first row; an IndexOutOfBoundsException when there is none. */
    public E b() {
        return rows.get(0);
    }
}
