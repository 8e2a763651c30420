// Stand-in for Realm Java's RealmQuery: filters the stored objects of a class by field values
// (read by reflection); conditions are joined with AND unless or() stands between them.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmQuery<E extends RealmModel> {
    private interface Condition {
        boolean test(Object object);
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final List<List<Condition>> groups = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.add(new ArrayList<Condition>());
    }

    private RealmQuery<E> add(final String field, final int expect, final Object value) {
        groups.get(groups.size() - 1).add(new Condition() {
            @Override
            public boolean test(Object object) {
                Object actual = value(object, field);
                if (expect == 0) return same(actual, value);
                if (expect == 1) return !same(actual, value);
                if (actual == null || value == null) return false;
                int c = compare(actual, value);
                return expect == 2 ? c > 0 : expect == 3 ? c < 0 : expect == 4 ? c >= 0 : c <= 0;
            }
        });
        return this;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return add(field, 0, value);
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return add(field, 0, value);
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return add(field, 0, value);
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return add(field, 0, value);
    }

    public RealmQuery<E> notEqualTo(String field, Integer value) {
        return add(field, 1, value);
    }

    public RealmQuery<E> greaterThan(String field, long value) {
        return add(field, 2, value);
    }

    public RealmQuery<E> lessThan(String field, long value) {
        return add(field, 3, value);
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<Condition>());
        return this;
    }

    @SuppressWarnings("unchecked")
    private List<E> matching() {
        realm.checkIfValid();
        List<E> out = new ArrayList<>();
        for (RealmModel m : realm.list(clazz)) {
            for (List<Condition> group : groups) {
                boolean all = true;
                for (Condition c : group) all &= c.test(m);
                if (all) {
                    out.add((E) m);
                    break;
                }
            }
        }
        return out;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, matching());
    }

    public RealmResults<E> findAllSorted(final String field) {
        List<E> list = matching();
        Collections.sort(list, new Comparator<E>() {
            @Override
            public int compare(E a, E b) {
                return RealmQuery.compare(value(a, field), value(b, field));
            }
        });
        return new RealmResults<>(realm, list);
    }

    public E findFirst() {
        List<E> list = matching();
        return list.isEmpty() ? null : list.get(0);
    }

    public long count() {
        return matching().size();
    }

    /** The largest value of a numeric field, or null when nothing matches. */
    public Number max(String field) {
        Number max = null;
        for (E e : matching()) {
            Number n = (Number) value(e, field);
            if (n != null && (max == null || compare(n, max) > 0)) max = n;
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
        if (a instanceof Number && b instanceof Number) return compare(a, b) == 0;
        return a == null ? b == null : a.equals(b);
    }

    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable<Object>) a).compareTo(b);
    }
}
