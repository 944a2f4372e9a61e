package app.security.lock;

/**
 * Trả về Lifecycle của Fragment.
 */
public final class LockAppLifecycleOwner implements androidx.lifecycle.LifecycleOwner {
    public final LockAppFragment host;
    public LockAppLifecycleOwner(LockAppFragment host) {
        this.host = host;
    }
    @Override
    public final androidx.lifecycle.Lifecycle getLifecycle() {
        // host.lifecycle is fetched on each call instead of being cached, so the owner tracks that field
        // as it changes.
        return host.getLifecycle();
    }
}
