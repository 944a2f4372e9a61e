/*
 * Handles row events from the reminder list for ReminderFragment. A tap loads the row into the
 * shared reminder dialog for editing, the switch arms or cancels the row's alarm, and a long press
 * opens the remove dialog. Alarm ids are row positions, so removing a row shifts every later id
 * down by one, and the handler re-arms those rows.
 */
package app.reminder.ui

import android.view.View
import ads.facebook.AppUtils
import app.model.reminder.TimeReminderModel
import app.notification.NotificationHelper
import app.ui.Logger
import app.ui.adapter.ReminderAdapter
import app.ui.dialog.RemoveDialog
import com.google.gson.Gson

class ReminderAdapterHandler(val fragment:ReminderFragment) : ReminderAdapter.ReminderListener {

    override fun onReminderClick(position: Int, timeReminderModel: TimeReminderModel) {
        fragment.reminderDialog?.apply {
            mBinding.apply {
                // The hour wheel is offset by one, so a stored hour of 7 selects position 6; the
                // minute and AM/PM positions take the stored values as they are.
                wheelHour.setSelectedItemPosition(timeReminderModel.hour - 1, false)
                wheelMinute.setSelectedItemPosition(timeReminderModel.minute, false)
                wheelAmPm.setSelectedItemPosition(timeReminderModel.amPm, false)
                // Hides add and shows exit and update, so the dialog offers changes to this row
                // instead of adding a new one.
                btnAddReminder.visibility = View.GONE
                btnExitReminder.visibility = View.VISIBLE
                btnUpdateReminder.visibility = View.VISIBLE
            }
            editPosition = position
            // Update must edit this row, not the default time that showSavedTime last opened.
            isEditing = false
        }
        fragment.reminderDialog?.show()
    }

    override fun onReminderSwitched(
        isChecked: Boolean,
        position: Int,
        timeReminderModel: TimeReminderModel
    ) {
        Logger.errorLog(fragment.TAG, "onCheckedChangeSwitch: $position -- $isChecked")
        if (isChecked) {
            NotificationHelper.runAlarmWithTime(timeReminderModel, position)
        } else {
            NotificationHelper.cancelAlarm(fragment.activity!!, position)
        }
    }

    override fun onReminderLongClick(position: Int) {
        fragment.selectedPosition = position
        fragment.removeDialog?.show()
        // The listener is set anew on each long press, so the closure captures this press's
        // position.
        fragment.removeDialog?.listener = object :
            RemoveDialog.OnRemoveListener {
            override fun onRemoveConfirm() {
                fragment.reminderChanged = true
                fragment.reminderAdapter?.let { adapter ->
                    if (adapter.reminders != null) {
                        // Points the adapter at the fragment's list, so the removal below also
                        // shrinks fragment.reminders, which the alarm loop after it relies on.
                        adapter.reminders = fragment.reminders
                        adapter.selectedPosition = -1
                        adapter.reminders.removeAt(position)
                        adapter.notifyItemRangeRemoved(position, 1)
                        // Rows from position onward are rebound because their positions changed.
                        adapter.notifyItemRangeChanged(position, adapter.reminders.size)
                        val json = Gson().toJson(adapter.reminders)
                        AppUtils.putString("KEY_LIST_REMINDER", json)
                    }
                }
                NotificationHelper.cancelAlarm(fragment.activity!!, position)
                // Later rows moved down one index: drop the last old id, re-arm them under the new.
                NotificationHelper.cancelAlarm(fragment.activity!!, fragment.reminders.size)
                // Example: removing index 1 of four rows leaves three. Ids 1 and 3 are cancelled,
                // then rows 1 and 2 (formerly 2 and 3) are armed or cancelled by their enabled
                // flag.
                for (index in position until fragment.reminders.size) {
                    val reminder = fragment.reminders[index]
                    if (reminder.enabled == true) NotificationHelper.runAlarmWithTime(reminder.time!!, index)
                    else NotificationHelper.cancelAlarm(fragment.activity!!, index)
                }
            }
        }
    }
}
