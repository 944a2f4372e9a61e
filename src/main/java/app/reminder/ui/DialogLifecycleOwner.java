package app.reminder.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

/**
 * Trả về Lifecycle của Fragment.
 */
public final class DialogLifecycleOwner implements LifecycleOwner {
    public final ReminderFragment host;
    public DialogLifecycleOwner(ReminderFragment host) {
        this.host = host;
    }
    @Override
    public final Lifecycle getLifecycle() {
        Fragment f = host;
        int p = ReminderFragment.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(f, "this$0");
        // host is final and set once, so this owner always reports the lifecycle of the same fragment,
        // read fresh on each call.
        Lifecycle lifecycle = f.getLifecycle();
        return lifecycle;
    }
}
