package app.security.lock;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import kotlin.jvm.internal.Intrinsics;

/**
 * Trả về Lifecycle của Fragment.
 */
public final class BackHandlerLifecycleOwner implements androidx.lifecycle.LifecycleOwner {
    public final LockAppFragment host;
    public BackHandlerLifecycleOwner(LockAppFragment host) {
        this.host = host;
    }
    @Override
    public final androidx.lifecycle.Lifecycle getLifecycle() {
        Fragment f = host;
        int p = LockAppFragment.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(f, "this$0");
        // host.c0 is fetched on each call instead of being cached, so the owner tracks that field
        // as it changes.
        Lifecycle lifecycle = f.getLifecycle();
        return lifecycle;
    }
}
