// Stands in for io.realm.Realm: instances over one shared RealmStore per database file, counted per thread like Realm's own.
package io.realm;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    /** The open instances of the current thread by file path: getInstance on the same thread hands back the same one. */
    private static final ThreadLocal<Map<File, Realm>> OPEN = new ThreadLocal<>();

    final RealmStore store;
    private final Map<File, Realm> open;
    private int references;

    private Realm(RealmStore store, Map<File, Realm> open) {
        this.store = store;
        this.open = open;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    /** Called once when the process starts: stores held from before are dropped, so the next getInstance reads its file again. */
    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext();
        RealmStore.closeAll();
    }

    static synchronized File filesDir() {
        if (applicationContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
        return applicationContext.getFilesDir();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized void removeDefaultConfiguration() {
        defaultConfiguration = null;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` and set a default configuration first.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        RealmStore store = RealmStore.open(configuration.file);
        Map<File, Realm> open = OPEN.get();
        if (open == null) {
            open = new HashMap<>();
            OPEN.set(open);
        }
        Realm realm = open.get(configuration.file);
        if (realm == null || realm.store != store) {
            realm = new Realm(store, open);
            open.put(configuration.file, realm);
        }
        realm.references++;
        return realm;
    }

    public boolean isClosed() {
        return references <= 0;
    }

    /** Closes this instance once every getInstance that handed it out has been matched by a close. */
    public void close() {
        if (references > 0 && --references == 0 && open.get(store.file) == this) {
            open.remove(store.file);
        }
    }

    public void checkIfValid() {
        if (isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    /** Re-entrant and never needs a commit: each executeTransaction writes the file when it ends. */
    public void beginTransaction() {
        checkIfValid();
    }

    public void executeTransaction(Transaction transaction) {
        checkIfValid();
        synchronized (store) {
            transaction.execute(this);
            store.save();
        }
    }

    /** Runs the transaction at once, on the calling thread. */
    public void executeTransactionAsync(Transaction transaction) {
        executeTransaction(transaction);
    }

    public void insert(RealmModel object) {
        checkIfValid();
        // No open transaction is needed here, while Realm throws outside a write transaction; the
        // row lands in memory at once and reaches the file only when a later executeTransaction
        // saves.
        store.put(object, false, new IdentityHashMap<>());
    }

    public void insert(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) {
            insert(object);
        }
    }

    public void insertOrUpdate(RealmModel object) {
        copyToRealmOrUpdate(object);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) {
            copyToRealmOrUpdate(object);
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkIfValid();
        // A class with no primary key gets a new row on every call here, while Realm rejects
        // copyToRealmOrUpdate for such a class.
        return (E) store.put(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkIfValid();
        return clazz.cast(store.create(clazz, primaryKeyValue));
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkIfValid();
        synchronized (store) {
            // Any object is copied here, including one that was never stored, while Realm throws
            // for an object it does not manage.
            return (E) RealmStore.copy(realmObject, new IdentityHashMap<>());
        }
    }

    /** Detached deep copies, in an ArrayList. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkIfValid();
        Map<Object, Object> copies = new IdentityHashMap<>();
        ArrayList<E> list = new ArrayList<>();
        synchronized (store) {
            for (E object : realmObjects) {
                list.add((E) RealmStore.copy(object, copies));
            }
        }
        return list;
    }
}
