package app.diary.task;

import com.lorneza.dinotelites.model.History;

import f.b.a0;

public final class SaveHistoryTask implements a0.a {
    public final History history;

    public SaveHistoryTask(History history) {
        this.history = history;
    }

    @Override
    public final void a(a0 realm) {
        History history = this.history;

        // Any created time already set on the entry is replaced with the current clock each time
        // this runs.
        history.setCreatedTime(System.currentTimeMillis());

        realm.k0(history);
    }
}
