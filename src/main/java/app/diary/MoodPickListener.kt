/*
 * Writes the mood chosen in the picker into the diary being edited.
 */
package app.diary

import app.ui.dialog.MoodPickerDialog

class MoodPickListener(
  private val fragment: WriteDiaryFragment
) : MoodPickerDialog.MoodSelectListener {
  override fun onMoodSelected(selectedIndex: Int) {
    fragment.viewModel.diaryLiveData.value!!
        .mood = fragment.viewModel.moods.value!![selectedIndex]
  }
}
