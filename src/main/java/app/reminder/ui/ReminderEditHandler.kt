/*
 * Receives the reminder dialog's three outcomes: edit a list row, change the default time, or add
 * a new row. Each new time is checked for clashes before ReminderFragment stores and schedules it.
 * Edits and adds are refused when the time equals the stored default time or any listed reminder,
 * while default changes are checked against the list only. Edits and adds also need a default time
 * stored under KEY_REMINDER_DEFAULT; without one they do nothing.
 */
package app.reminder.ui

import android.text.TextUtils
import ads.facebook.AppUtils
import app.model.reminder.TimeReminderModel
import app.ui.Logger
import app.ui.dialog.ReminderDialog
import com.firemobile.writediary.notes.lite.R
import com.google.gson.Gson

class ReminderEditHandler(val fragment:ReminderFragment) : ReminderDialog.OnReminderListener {

    override fun onReminderEdit(timeReminderModel: TimeReminderModel, position: Int) {
        Logger.errorLog(
            fragment.TAG,
            "onUpdateReminder: " + timeReminderModel.hour + " -- " + timeReminderModel.minute + " -- " + timeReminderModel.amPm + " -- " + fragment.reminders[position].enabled!! + " -- " + position
        )
        val defaultReminder = AppUtils.getString("KEY_REMINDER_DEFAULT", "")
        if (!TextUtils.equals(defaultReminder, "")) {
            val reminderTime =
                Gson().fromJson(defaultReminder, TimeReminderModel::class.java)
            if (reminderTime != null) {
                val repeated = reminderTime.hour == timeReminderModel.hour &&
                        reminderTime.minute == timeReminderModel.minute &&
                        reminderTime.amPm == timeReminderModel.amPm
                if (repeated) {
                    AppUtils.showToast("Reminders repeat time")
                } else {
                    val reminders = fragment.reminders
                    // isNewTime also checks the row being edited, so keeping that row's current
                    // time is refused as a repeat.
                    if (reminders != null && reminders.size > 0) {
                        // isNewTime returns true when no stored reminder has this time, so
                        // true here means the edit goes ahead.
                        val noRepeat = fragment.isNewTime(reminders, timeReminderModel)
                        if (noRepeat) {
                            fragment.updateReminderItem(timeReminderModel, position)
                        }
                    } else {
                        // With an empty list there is nothing to clash with, so the time is saved
                        // directly.
                        fragment.updateReminderItem(timeReminderModel, position)
                    }
                }
            }
        }
    }

    /**
     * Changing the default time skips the comparison with the stored default, so picking the same
     * default again is accepted.
     */
    override fun onReminderUpdate(timeReminderModel: TimeReminderModel) {
        val reminders = fragment.reminders
        if (reminders != null && reminders.size > 0) {
            val noRepeat = fragment.isNewTime(reminders, timeReminderModel)
            if (noRepeat) {
                fragment.updateDefaultReminder(timeReminderModel)
            }
        } else {
            fragment.updateDefaultReminder(timeReminderModel)
        }
    }

    override fun onReminderAdd(timeReminderModel: TimeReminderModel) {
        val json = AppUtils.getString("KEY_REMINDER_DEFAULT", "")
        if (!TextUtils.equals(json, "")) {
            val defaultReminder = Gson().fromJson(json, TimeReminderModel::class.java)
            if (defaultReminder != null) {
                val repeated = defaultReminder.hour == timeReminderModel.hour &&
                        defaultReminder.minute == timeReminderModel.minute &&
                        defaultReminder.amPm == timeReminderModel.amPm
                if (repeated) {
                    // Same clash rules as onReminderEdit, except that the toast text comes from a
                    // string resource here and the result goes to saveNewReminder.
                    AppUtils.showToast(R.string.text_reminder_repeat_time)
                } else {
                    val reminders = fragment.reminders
                    if (reminders != null && reminders.size > 0) {
                        val noRepeat = fragment.isNewTime(reminders, timeReminderModel)
                        if (noRepeat) {
                            fragment.saveNewReminder(timeReminderModel)
                        }
                    } else {
                        fragment.saveNewReminder(timeReminderModel)
                    }
                }
            }
        }
    }
}
