/*
 * Runs as a Realm transaction that records the owner's current query as a new History row, with an
 * id one above the largest stored id and the current time as its creation time.
 */
package app.diary.task;

import com.lorneza.dinotelites.model.History;

import io.realm.Realm;

/**
 * Stores the current content as a new history entry, using the next free id.
 */
public final class CreateHistoryTask implements Realm.Transaction {
    public final Realm realm;
    public final SearchViewModel owner;

    public CreateHistoryTask(Realm realm, SearchViewModel owner) {
        this.realm = realm;
        this.owner = owner;
    }

    @Override
    public final void execute(Realm transactionRealm) {
        realm.checkIfValid();
        // max returns null when no History rows exist, so the id stays 1; with a largest id of 4
        // the new row gets 5.
        Number maxId = realm.where(History.class).max("id");

        long id = 1L;

        if (maxId != null) {

            id = 1 + maxId.longValue();


        }
        History history = new History();
        history.setId(id);
        history.setContent(owner.getQuery());
        history.setCreatedTime(System.currentTimeMillis());
        history.setDiary(owner.getQuery().length() > 0);

        realm.copyToRealmOrUpdate(history);
    }
}
