/*
 * Handles a reminder's switch by writing the new state into the reminder, telling the adapter's
 * ReminderListener with the reminder's time, and then saving the adapter's whole reminder list as
 * JSON.
 */
package app.ui.adapter;

import android.widget.CompoundButton;

import app.model.reminder.ReminderModel;
import app.model.reminder.TimeReminderModel;

import com.google.gson.Gson;

import ads.facebook.AppUtils;

import java.util.ArrayList;
import java.util.Objects;

public final class ReminderCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final ReminderModel reminder;
    public final ReminderAdapter owner;
    public final int position;

    public ReminderCheckedChangeListener(ReminderModel reminder, ReminderAdapter owner, int position) {
        this.reminder = reminder;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // This is set before the save below, so the stored JSON includes the flag when this
        // reminder object is an entry of owner.reminders.
        reminder.enabled = isChecked;

        ReminderAdapter.ReminderListener reminderListener = owner.listener;
        if (reminderListener != null) {
            TimeReminderModel model = reminder.time;
            Objects.requireNonNull(model);
            reminderListener.onReminderSwitched(isChecked, position, model);
        }

        // persist the whole reminder list after the toggle
        ArrayList<ReminderModel> data = owner.reminders;
        // This runs even with no listener set and replaces the value under this key each time.
        AppUtils.putString("KEY_LIST_REMINDER", new Gson().toJson(data));
    }
}
