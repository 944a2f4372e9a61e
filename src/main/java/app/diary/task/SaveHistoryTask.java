/*
 * Realm transaction that stamps the given History with the current time as its creation time and
 * writes it, updating any stored copy.
 */
package app.diary.task;

import com.lorneza.dinotelites.model.History;

import io.realm.Realm;

public final class SaveHistoryTask implements Realm.Transaction {
    public final History history;

    public SaveHistoryTask(History history) {
        this.history = history;
    }

    @Override
    public final void execute(Realm realm) {
        History history = this.history;

        history.setCreatedTime(System.currentTimeMillis());

        realm.copyToRealmOrUpdate(history);
    }
}
