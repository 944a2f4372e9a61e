/*
 * Lets any API that takes a LifecycleOwner be bound to the theme fragment, so its observers follow
 * that fragment's lifecycle states.
 */
package app.ui.diary.owners;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Provides the lifecycle of the host fragment.
 */
public final class FragmentLifecycleOwner implements LifecycleOwner {

    public final ThemeFragment host;

    public FragmentLifecycleOwner(ThemeFragment host) {
        this.host = host;
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.host.getLifecycle();
    }
}
