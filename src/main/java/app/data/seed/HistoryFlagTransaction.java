package app.data.seed;

import com.lorneza.dinotelites.model.History;

import f.b.a0;

import io.realm.RealmQuery;

/**
 * Realm transaction over the [History] entries whose diary flag matches the given value.
 */
public final class HistoryFlagTransaction implements a0.a {
    public final boolean isDiary;

    public HistoryFlagTransaction(boolean isDiary) {
        this.isDiary = isDiary;
    }

    @Override
    public final void a(a0 realm) {
        // Query the History objects with the given diary flag and act on all results.
        realm.d();
        RealmQuery<History> query = new RealmQuery<>(realm, History.class);
        // Only entries whose isDiary equals the constructor flag are matched, so true and false
        // select disjoint sets.
        query.b("isDiary", isDiary);
        query.e().b();
    }
}
