/*
 * Handles a reminder dialog closing. If host.reminderChanged is false, it clears the adapter's
 * selection, redraws the selected row and resets host.selectedPosition to -1. The flag is cleared
 * on every dismiss.
 */
package app.reminder.ui;

import android.content.DialogInterface;

import app.ui.adapter.ReminderAdapter;

/**
 * Xử lý sau khi dialog đóng lại (reset selection nếu cần).
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final ReminderFragment host;
    public DialogDismissListener(ReminderFragment host) {
        this.host = host;
    }
    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (!host.reminderChanged) {
            ReminderAdapter adapter = host.reminderAdapter;
            if (adapter != null) adapter.selectedPosition = -1;
            // This must run before host.selectedPosition is reset, so the row that gets redrawn is
            // the one that was selected.
            if (adapter != null) adapter.notifyItemChanged(host.selectedPosition);
            host.selectedPosition = -1;
        }
        host.reminderChanged = false;
    }
}
