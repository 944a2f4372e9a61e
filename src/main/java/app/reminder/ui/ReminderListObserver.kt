/*
 * Loads the reminder list whenever the ViewModel's LiveData emits. If a list is stored as JSON
 * under KEY_LIST_REMINDER, the emitted list's contents are replaced in place with the stored rows;
 * that same list object then goes to the adapter and becomes fragment.reminders.
 */
package app.reminder.ui

import android.text.TextUtils
import androidx.lifecycle.Observer
import ads.facebook.AppUtils
import app.model.reminder.ReminderModel
import com.google.gson.Gson

class ReminderListObserver<T>(val fragment:ReminderFragment) : Observer<T> {

    override fun onChanged(value: T) {
        val reminderList = value as ArrayList<ReminderModel>
        val json = AppUtils.getString("KEY_LIST_REMINDER", "")
        if (TextUtils.equals(json, "")) {
            fragment.reminderAdapter?.updateReminders(reminderList)
            fragment.reminders = reminderList
        } else {
            val storedReminders = Gson().fromJson(json, Array<ReminderModel>::class.java)
            val reminders = storedReminders.toMutableList()
            // Clearing and refilling in place keeps the ViewModel's value as the same object,
            // without a new emission.
            reminderList.clear()
            reminderList.addAll(reminders)
            fragment.reminderAdapter?.updateReminders(reminderList)
            fragment.reminders = reminderList
        }
    }
}
