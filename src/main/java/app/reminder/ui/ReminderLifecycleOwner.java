package app.reminder.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Trả về Lifecycle của Fragment.
 */
public final class ReminderLifecycleOwner implements LifecycleOwner {
    public final ReminderFragment host;
    public ReminderLifecycleOwner(ReminderFragment host) {
        this.host = host;
    }
    @Override
    public final Lifecycle getLifecycle() {
        // host is final and set once, so this owner always reports the lifecycle of the same fragment,
        // read fresh on each call.
        return host.getLifecycle();
    }
}
