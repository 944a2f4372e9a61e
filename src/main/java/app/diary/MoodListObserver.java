package app.diary;

import android.content.Context;

import androidx.lifecycle.Observer;

import java.util.List;

import app.ui.dialog.MoodPickerDialog;

/**
 * Builds the mood picker whenever a non-empty list arrives; tapping the mood row shows it.
 */
public final class MoodListObserver implements Observer<List> {

    public final WriteDiaryFragment fragment;

    public MoodListObserver(WriteDiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List list) {
        // An empty list builds no dialog and leaves the fragment's moodDialog unchanged.
        if (!list.isEmpty()) {
            Context context = fragment.requireContext();
            MoodPickerDialog dialog = new MoodPickerDialog(context, list).build();
            fragment.moodDialog = dialog;
            if (dialog != null) {
                // The pick listener is attached after the dialog has been built.
                dialog.listener = new MoodPickListener(fragment);
            }
        }
    }

}
