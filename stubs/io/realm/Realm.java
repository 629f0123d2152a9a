/*
 * Stand-in for Realm's database class, which can't be had here: Realm needs a Gradle
 * bytecode transform and a native library that doesn't load on the JVM. This small object store keeps
 * every object in memory and writes them all, by Java serialization, to one file in the files folder
 * of the context that opened it.
 */
package io.realm;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class Realm {

    private static final Realm store = new Realm();

    private File file;
    private List<RealmObject> objects = new ArrayList<>();
    private boolean inTransaction;

    /** Opens the store in the context's files folder, reading back what the last commit wrote there. */
    public static void init(Context context) {
        File file = new File(context.getFilesDir(), "default.realm");
        if (file.equals(store.file)) {
            return;
        }
        store.file = file;
        store.inTransaction = false;
        store.read();
    }

    private void read() {
        objects = new ArrayList<>();
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                objects = (List<RealmObject>) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        }
    }

    /**
     * Always this one shared store, with no per-thread instance and no close(), unlike Realm,
     * whose instances are per thread and reference-counted.
     */
    public static Realm getDefaultInstance() {
        return store;
    }

    /** Begins a write; the objects are changed in place and saved by commitTransaction(). One write at a time, as in Realm. */
    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        inTransaction = true;
    }

    /** Cancels a write: the objects go back to what the last commit saved. */
    public void cancelTransaction() {
        inTransaction = false;
        read();
    }

    /** Commits a write: saves every object to the file. */
    public void commitTransaction() {
        inTransaction = false;
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(objects);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }

    public <E extends RealmObject> E createObject(Class<E> type) {
        try {
            // This store does not check for an open write here, while Realm throws
            // IllegalStateException when an object is created outside a transaction.
            return copyToRealm(type.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName(), e);
        }
    }

    /**
     * Returns the caller's own object and adds it only once, judged by equals; Realm instead
     * returns a new managed copy.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        if (!objects.contains(object)) {
            objects.add(object);
        }
        return object;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> type) {
        List<E> rows = new ArrayList<>();
        for (RealmObject object : objects) {
            if (object.getClass() == type) {
                rows.add(type.cast(object));
            }
        }
        return new RealmQuery<>(type, rows);
    }
}
