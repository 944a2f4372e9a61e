/*
 * Lends the diary detail fragment's own lifecycle, so anything observing through this owner starts
 * and stops with that fragment.
 */
package app.diary;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class DetailLifecycleOwner implements LifecycleOwner {

    public final DiaryDetailFragment host;

    public DetailLifecycleOwner(DiaryDetailFragment host) {
        this.host = host;
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.host.getLifecycle();
    }

}
