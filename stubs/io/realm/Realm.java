/*
 * Stand-in for Realm (Realm's native library does not load on a JVM): one in-memory store,
 * shared like Realm's default instance, with only the members the app and its tests call.
 * Writes need an open transaction, as in Realm.
 */
package io.realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final Realm defaultInstance = new Realm();

    private final Map<Class<?>, List<RealmObject>> objects = new HashMap<>();
    private boolean inTransaction;

    public static Realm getDefaultInstance() {
        return defaultInstance;
    }

    public synchronized void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("A transaction is already open");
        }
        inTransaction = true;
    }

    public synchronized void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
    }

    public synchronized <E extends RealmObject> E copyToRealm(E object) {
        checkInTransaction();
        objects.computeIfAbsent(object.getClass(), c -> new ArrayList<>()).add(object);
        return object;
    }

    /** Deletes every object of clazz. */
    public synchronized void delete(Class<? extends RealmObject> clazz) {
        checkInTransaction();
        objects.remove(clazz);
    }

    public synchronized boolean isEmpty() {
        return objects.isEmpty();
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction");
        }
    }
}
