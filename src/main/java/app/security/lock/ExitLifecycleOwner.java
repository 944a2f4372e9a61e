package app.security.lock;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

/**
 * Trả về Lifecycle của Fragment.
 */
public final class ExitLifecycleOwner implements LifecycleOwner {
    public final SecurityPasswordFragment host;
    public ExitLifecycleOwner(SecurityPasswordFragment host) {
        this.host = host;
    }
    @Override
    public final Lifecycle getLifecycle() {
        Fragment f = host;
        int p = SecurityPasswordFragment.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(f, "this$0");
        // host is final and set once, so this owner is bound to one fragment and reads its c0
        // afresh on every call.
        Lifecycle lifecycle = f.getLifecycle();
        return lifecycle;
    }
}
