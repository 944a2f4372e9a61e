package app.data.seed;

import com.lorneza.dinotelites.model.History;

import io.realm.Realm;
import io.realm.RealmQuery;

/**
 * Realm transaction over the [History] entries whose diary flag matches the given value.
 */
public final class DeleteHistoryTransaction implements Realm.Transaction {
    public final boolean isDiary;

    public DeleteHistoryTransaction(boolean isDiary) {
        this.isDiary = isDiary;
    }

    @Override
    public final void execute(Realm realm) {
        // Query the History objects with the given diary flag and act on all results.
        RealmQuery<History> query = realm.where(History.class);
        // Only entries whose isDiary equals the constructor flag are matched, so true and false
        // select disjoint sets.
        query.equalTo("isDiary", isDiary);
        query.findAll().deleteAllFromRealm();
    }
}
