package app.home.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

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
        Fragment f = host;
        int p = HomeFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(f, "this$0");
        // The fragment's lifecycle is read on every call instead of being cached.
        Lifecycle lifecycle = f.getLifecycle();
        return lifecycle;
    }
}
