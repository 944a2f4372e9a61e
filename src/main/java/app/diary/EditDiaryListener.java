/*
 * Opens the write screen for the diary shown on the detail screen. It builds a WriteDiaryFragment
 * whose arguments carry the view model's diary id and a true flag, then pushes it onto the host's
 * back stack.
 */
package app.diary;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.diary.task.WriteDiaryViewModel;
import app.ads2.ClickListener;

public final class EditDiaryListener implements ClickListener {

    public final DiaryDetailFragment host;

    public EditDiaryListener(DiaryDetailFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v, MotionEvent e) {
        DiaryDetailFragment host = this.host;
        WriteDiaryViewModel viewModel = host.mViewModel;
        long diaryId = viewModel.diaryId;
        Fragment fragment = new WriteDiaryFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("KEY_ID_DIARY", diaryId);
        bundle.putBoolean("KEY_TYPE_DIARY", true);
        // Arguments are set before the fragment is added, so they are present when it is created.
        fragment.setArguments(bundle);
        host.addFragmentToBackStack(fragment);
    }
}
