package app.ui.search;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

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
        Fragment f = host;
        int p = SearchFragment.defaultMode;
        Intrinsics.checkNotNullParameter(f, "this$0");
        // Reads host.getLifecycle() on every call rather than keeping a copy, so the value follows the
        // fragment field at that moment.
        Lifecycle lifecycle = f.getLifecycle();
        return lifecycle;
    }
}
