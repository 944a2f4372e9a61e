/*
 * Realm transaction that writes the owner's current diary to Realm, inserting it or updating the
 * stored copy; the LiveData must hold a diary or checkNotNull throws.
 */
package app.diary.task;

import com.lorneza.dinotelites.model.Diary;

import io.realm.Realm;

import kotlin.jvm.internal.Intrinsics;

public final class SaveDiaryTask implements Realm.Transaction {
    public final WriteDiaryViewModel owner;

    public SaveDiaryTask(WriteDiaryViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void execute(Realm realm) {
        Diary diary = owner.diaryLiveData.getValue();
        Intrinsics.checkNotNull(diary);
        realm.copyToRealmOrUpdate(diary);
    }

}
