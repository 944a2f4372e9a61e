// Stands in for io.realm.RealmResults: the rows a query found, in its order (taken when the query ran).
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final List<E> rows;

    RealmResults(Realm realm, List<E> rows) {
        this.realm = realm;
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public boolean load() {
        return true;
    }

    public boolean deleteAllFromRealm() {
        realm.checkIfValid();
        boolean any = !rows.isEmpty();
        for (E row : rows) {
            realm.store.delete(row);
        }
        rows.clear();
        return any;
    }
}
