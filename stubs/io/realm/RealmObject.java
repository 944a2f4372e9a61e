// Stands in for io.realm.RealmObject: base of the stored model classes; a stored row knows its store.
package io.realm;

public abstract class RealmObject implements RealmModel {
    /** The store that holds this object as a row; null for a detached object. Transient, so Gson and serialization skip it. */
    transient RealmStore store;

    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("Only objects stored in a Realm can be deleted from it.");
        }
        store.delete(this);
    }
}
