/*
 * Stand-in for Realm's query class: filters and sorts the rows of one model class of the object store
 * (io.realm.Realm). Fields are found by their Java names; an unknown name throws, as in Realm.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {

    private final Class<E> type;
    private final List<E> rows;

    /**
     * The rows are fixed when where() runs, so objects added later are missed; Realm runs the
     * query only when a find method is called.
     */
    RealmQuery(Class<E> type, List<E> rows) {
        this.type = type;
        this.rows = rows;
    }

    /** Keeps the rows whose field equals the value. */
    public RealmQuery<E> equalTo(String field, String value) {
        Field f = field(field);
        List<E> kept = new ArrayList<>();
        for (E row : rows) {
            if (Objects.equals(read(f, row), value)) {
                kept.add(row);
            }
        }
        return new RealmQuery<>(type, kept);
    }

    /** Keeps the rows whose field contains the value. */
    public RealmQuery<E> contains(String field, String value) {
        Field f = field(field);
        List<E> kept = new ArrayList<>();
        for (E row : rows) {
            Object v = read(f, row);
            if (v != null && v.toString().contains(value)) {
                kept.add(row);
            }
        }
        return new RealmQuery<>(type, kept);
    }

    public long count() {
        return rows.size();
    }

    /**
     * Shares this query's row list and never updates, unlike Realm's results, which follow later
     * changes to the store.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(rows);
    }

    public E findFirst() {
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** All rows sorted by the field; rows that are equal keep their order, reversed when descending. */
    public RealmResults<E> findAllSorted(String field, Sort order) {
        final Field f = field(field);
        List<E> sorted = new ArrayList<>(rows);
        final Comparator<Comparable> values = Comparator.nullsFirst(Comparator.<Comparable>naturalOrder());
        Collections.sort(sorted, new Comparator<E>() {
            @Override
            public int compare(E one, E two) {
                return values.compare((Comparable) read(f, one), (Comparable) read(f, two));
            }
        });
        if (order == Sort.DESCENDING) {
            Collections.reverse(sorted);
        }
        return new RealmResults<>(sorted);
    }

    private Field field(String name) {
        try {
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                    + type.getSimpleName() + "'.");
        }
    }

    private static Object read(Field f, Object row) {
        try {
            return f.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
