package app.home.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Trả về Lifecycle của chính Fragment.
 */
public final class FragmentLifecycleOwner implements LifecycleOwner {
    public final HomeFragment host;
    public FragmentLifecycleOwner(HomeFragment host) {
        this.host = host;
    }
    @Override
    public final Lifecycle getLifecycle() {
        // The fragment's lifecycle is read on every call instead of being cached.
        return host.getLifecycle();
    }
}
