// Stand-in for Realm Java's RealmList: a list field of a model. Elements are kept in this list; a
// list made for a bound object also knows its Realm.
package io.realm;

import io.realm.internal.LinkView;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmList<E> extends AbstractList<E> {
    private final List<E> items = new ArrayList<>();
    private final BaseRealm realm;

    public RealmList() {
        this.realm = null;
    }

    RealmList(Class<E> clazz, LinkView linkView, BaseRealm realm) {
        this.realm = realm;
    }

    public boolean isManaged() {
        return realm != null;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int index, E element) {
        items.add(index, element);
    }

    @Override
    public E set(int index, E element) {
        return items.set(index, element);
    }

    @Override
    public E remove(int index) {
        return items.remove(index);
    }
}
