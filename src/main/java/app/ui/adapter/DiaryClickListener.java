/*
 * Forwards a tap on a diary row to the adapter's DiaryClickListener with the diary and position
 * captured when the instance was built; taps do nothing while no listener is set.
 */
package app.ui.adapter;

import android.view.View;

import com.lorneza.dinotelites.model.Diary;

public final class DiaryClickListener implements View.OnClickListener {

    public final DiaryAdapter owner;
    public final Diary diary;
    public final int position;

    public DiaryClickListener(DiaryAdapter owner, Diary diary, int position) {
        this.owner = owner;
        this.diary = diary;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        DiaryAdapter.DiaryClickListener diaryClickListener = owner.getListener();
        if (diaryClickListener != null) {
            diaryClickListener.onItemClick(diary, position);
        }
    }
}
