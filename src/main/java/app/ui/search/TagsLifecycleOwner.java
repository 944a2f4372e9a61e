package app.ui.search;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Trả về Lifecycle của Fragment.
 */
public final class TagsLifecycleOwner implements LifecycleOwner {
    public final SearchFragment host;
    public TagsLifecycleOwner(SearchFragment host) {
        this.host = host;
    }
    @Override
    public final Lifecycle getLifecycle() {
        // Reads host.getLifecycle() on every call rather than keeping a copy, so the value follows the
        // fragment field at that moment.
        return host.getLifecycle();
    }
}
