// Stand-in for Realm Java (io.realm.Realm): a plain in-memory store, one per configured file name,
// holding the model objects themselves by class (no native file, no bound proxies; objects nested in
// a stored object stay inside it). Writes go inside a transaction as with Realm.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm extends BaseRealm {
    static Context applicationContext;
    private static final Map<String, Store> stores = new HashMap<>();

    private final Store store;
    private boolean inTransaction;

    /** The objects of one Realm file, by class, and its tables. */
    static final class Store {
        final Map<Class<?>, List<RealmModel>> objects = new LinkedHashMap<>();
        final SharedRealm sharedRealm;

        Store(String path) {
            sharedRealm = new SharedRealm(path);
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration, Store store) {
        super(configuration, store.sharedRealm);
        this.store = store;
    }

    /** Keeps the app context whose files dir holds the Realm paths. */
    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Each call gives a new Realm over the shared store. Realm Java instead hands back one cached,
     * reference-counted instance per thread and configuration.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        synchronized (stores) {
            Store store = stores.get(configuration.getPath());
            if (store == null) {
                store = new Store(configuration.getPath());
                stores.put(configuration.getPath(), store);
            }
            return new Realm(configuration, store);
        }
    }

    List<RealmModel> list(Class<?> clazz) {
        List<RealmModel> list = store.objects.get(clazz);
        if (list == null) {
            list = new ArrayList<>();
            store.objects.put(clazz, list);
        }
        return list;
    }

    /**
     * A nested call just sets the flag again, where Realm Java throws IllegalStateException
     * because the Realm is already in a write transaction.
     */
    public void beginTransaction() {
        checkIfValid();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
    }

    /** Changes made in the transaction stay (there is no undo in this stand-in). */
    public void cancelTransaction() {
        inTransaction = false;
    }

    /**
     * A null transaction ends in NullPointerException here, where Realm Java throws
     * IllegalArgumentException. Only RuntimeExceptions cancel here, while Realm Java cancels on
     * any Throwable.
     */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException e) {
            cancelTransaction();
            throw e;
        }
    }

    void checkInTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List excludeFields) {
        checkInTransaction();
        try {
            java.lang.reflect.Constructor<E> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            E object = c.newInstance();
            list(clazz).add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    <E extends RealmModel> E get(Class<E> clazz, long rowIndex, boolean acceptDefaultValue, List excludeFields) {
        return (E) list(clazz).get((int) rowIndex);
    }

    /** Stores the object (the same instance) and returns it. */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        // A second object with an existing @PrimaryKey value is simply added here, where Realm
        // Java throws a primary key constraint exception.
        if (!contains(object)) list(object.getClass()).add(object);
        return object;
    }

    /** A stored object with the same @PrimaryKey value is replaced. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        Field key = primaryKey(object.getClass());
        if (key == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        List<RealmModel> list = list(object.getClass());
        Object value = get(key, object);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != object && RealmQuery.same(get(key, list.get(i)), value)) {
                list.set(i, object);
                return object;
            }
        }
        if (!contains(object)) list.add(object);
        return object;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    boolean contains(RealmModel object) {
        for (RealmModel m : list(object.getClass())) {
            if (m == object) return true;
        }
        return false;
    }

    boolean remove(RealmModel object) {
        checkInTransaction();
        List<RealmModel> list = list(object.getClass());
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == object) {
                list.remove(i);
                return true;
            }
        }
        return false;
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        return sharedRealm.getTable("class_" + clazz.getSimpleName());
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(PrimaryKey.class)) return f;
            }
        }
        return null;
    }

    static Object get(Field f, Object o) {
        try {
            f.setAccessible(true);
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
