/*
 * Shared click listener whose onClick does nothing; callers can reuse INSTANCE instead of creating
 * new listeners.
 */
package app.reminder.ui;

import android.view.View;

/**
 * [View.OnClickListener] no-op (không có action).
 */
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();
    @Override
    public final void onClick(View v) {
    }
}
