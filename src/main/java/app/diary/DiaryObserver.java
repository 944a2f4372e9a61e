/*
 * LiveData observer that passes each diary value it receives straight to the detail fragment's
 * showDiary, so the screen redraws on every change.
 */
package app.diary;

import androidx.lifecycle.Observer;

import com.lorneza.dinotelites.model.Diary;

public final class DiaryObserver implements Observer<Diary> {

    public final DiaryDetailFragment fragment;

    public DiaryObserver(DiaryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Diary diary) {
        this.fragment.showDiary(diary);
    }

}
