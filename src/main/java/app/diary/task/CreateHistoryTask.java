package app.diary.task;

import com.lorneza.dinotelites.model.History;

import f.b.a0;

import h.i.b.j_2;

import io.realm.RealmQuery;

/**
 * Stores the current content as a new history entry, using the next free id.
 */
public final class CreateHistoryTask implements a0.a {
    public final a0 realm;
    public final DiaryEditViewModel owner;

    public CreateHistoryTask(a0 realm, DiaryEditViewModel owner) {
        this.realm = realm;
        this.owner = owner;
    }

    @Override
    public final void a(a0 transactionRealm) {
        // The captured realm is used for the queries and the insert, not the one passed to this
        // method.
        a0 realm = this.realm;
        DiaryEditViewModel owner = this.owner;
        j_2.d(realm, "$realm");
        j_2.d(owner, "this$0");
        realm.d();
        // A null result leaves the id at 1; otherwise the id is one more than the value read, so 7
        // gives 8.
        Number it = new RealmQuery<>(realm, History.class).g("id");

        long id = 1L;

        if (it != null) {

            realm.d();
            Number o = new RealmQuery<>(realm, History.class).g("id");
            j_2.b(o);
            id = 1 + o.longValue();


        }
        History history = new History();
        history.setId(id);
        history.setContent(owner.content);
        history.setCreatedTime(System.currentTimeMillis());
        // An entry counts as a diary only when the content is non-empty.
        history.setDiary(owner.content.length() > 0);

        realm.k0(history);
    }
}
