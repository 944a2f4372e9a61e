/*
 * Exposes the reminder list as LiveData, starting from an empty list rather than null.
 */
package app.diary.task

import androidx.lifecycle.MutableLiveData

import app.model.reminder.ReminderModel
import ads.inflate.ScopedViewModel

class ReminderViewModel : ScopedViewModel() {
    var reminders: MutableLiveData<ArrayList<ReminderModel>> = MutableLiveData()

    init {
        reminders.value = arrayListOf()
    }
}
