package app.security.lock;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Trả về Lifecycle của Fragment.
 */
public final class SecurityPasswordLifecycleOwner implements LifecycleOwner {
    public final SecurityPasswordFragment host;
    public SecurityPasswordLifecycleOwner(SecurityPasswordFragment host) {
        this.host = host;
    }
    @Override
    public final Lifecycle getLifecycle() {
        // host is final and set once, so this owner is bound to one fragment and reads its lifecycle
        // afresh on every call.
        return host.getLifecycle();
    }
}
