package app.diary.task;

import com.lorneza.dinotelites.model.Diary;

import f.b.a0;

import h.i.b.j_2;

public final class SaveDiaryTask implements a0.a {
    public final DiaryDetailViewModel owner;

    public SaveDiaryTask(DiaryDetailViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void a(a0 realm) {
        DiaryDetailViewModel owner = this.owner;
        j_2.d(owner, "this$0");
        Diary diary = owner.diaryLiveData.e();
        j_2.b(diary);
        // Whatever diary the live data holds when the transaction runs is the one written.
        realm.k0(diary);
    }

}
