// Stand-in for Realm Java's RealmQuery: the stored objects of one class; fields are read by
// reflection.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    @SuppressWarnings("unchecked")
    private List<E> matching() {
        realm.checkIfValid();
        List<E> out = new ArrayList<>();
        for (RealmModel m : realm.list(clazz)) out.add((E) m);
        return out;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, matching());
    }

    /** The largest value of a numeric field, or null when there are no objects. */
    public Number max(String field) {
        Number max = null;
        for (E e : matching()) {
            // A non-numeric field gives ClassCastException here, where Realm Java throws
            // IllegalArgumentException. An int field comes back as Integer, not Long as in Realm
            // Java.
            Number n = (Number) value(e, field);
            if (n != null && (max == null || n.doubleValue() > max.doubleValue())) max = n;
        }
        return max;
    }

    static Object value(Object object, String field) {
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(field);
                return Realm.get(f, object);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + field + "' not found in " + object.getClass().getSimpleName());
    }

    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        return a == null ? b == null : a.equals(b);
    }
}
