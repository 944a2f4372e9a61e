/*
 * Forwards a tap on a reminder row to the adapter's ReminderListener with a position and the time
 * model of an entry in owner.reminders.
 */
package app.ui.adapter;

import android.view.View;

import app.model.reminder.TimeReminderModel;

import java.util.Objects;

public final class ReminderClickListener implements View.OnClickListener {

    public final ReminderAdapter owner;
    public final ReminderAdapter.ReminderViewHolder holder;
    public final int position;

    public ReminderClickListener(ReminderAdapter owner, ReminderAdapter.ReminderViewHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ReminderAdapter.ReminderListener reminderListener = owner.listener;
        if (reminderListener != null) {
            // The callback gets the holder's adapter position, but the model comes from
            // owner.reminders at the position fixed at construction.
            int adapterPosition = holder.getAdapterPosition();
            // Example: built with 3, the holder now reports 2 after a removal above, so the
            // callback gets 2 with reminders.get(3).time; get throws if reminders has 3 or fewer
            // entries.
            TimeReminderModel model = owner.reminders.get(position).time;
            Objects.requireNonNull(model);
            reminderListener.onReminderClick(adapterPosition, model);
        }
    }
}
