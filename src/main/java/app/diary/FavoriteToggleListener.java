/*
 * Click handler on the diary detail screen that flips the current diary's favorite flag and saves
 * it. When the diary is not yet a favorite, a confirmation toast is shown first. The flag is then
 * set to the opposite of its current value on the diary object held in the view model's LiveData.
 * Finally a SaveDiaryTask is run in a Realm transaction.
 */
package app.diary;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.firemobile.writediary.notes.lite.R;
import com.lorneza.dinotelites.model.Diary;

import java.util.Objects;

import app.diary.task.SaveDiaryTask;
import app.diary.task.WriteDiaryViewModel;
import app.ads2.ClickListener;
import ads.facebook.AppUtils;

public final class FavoriteToggleListener implements ClickListener {

    public final DiaryDetailFragment host;

    public FavoriteToggleListener(DiaryDetailFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v, MotionEvent e) {
        DiaryDetailFragment host = this.host;
        WriteDiaryViewModel viewModel = host.mViewModel;
        Diary diary = viewModel.diaryLiveData.getValue();
        Objects.requireNonNull(diary);
        // The toast checks the state before the toggle, so it appears only when the diary is
        // becoming a favorite.
        if (!diary.getFavorite()) {
            Context context = host.requireContext();
            AppUtils.showToast(R.string.add_diary_choose_favorite, R.drawable.ic_favorite_selected,
                    ContextCompat.getColor(context, R.color.red), R.color.colorButton, true);
        }
        Diary target = host.mViewModel.diaryLiveData.getValue();
        Objects.requireNonNull(target);
        Diary current = host.mViewModel.diaryLiveData.getValue();
        Objects.requireNonNull(current);
        target.setFavorite(!current.getFavorite());
        // Persist the toggled favorite state.
        WriteDiaryViewModel saveViewModel = host.mViewModel;
        // Saving runs as a Realm transaction, only after the flag has been changed.
        saveViewModel.getSessionResources().getRealm().executeTransaction(new SaveDiaryTask(saveViewModel));
    }
}
