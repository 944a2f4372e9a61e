/*
 * Hands out the paint fragment's lifecycle, so observers registered through this owner are tied to
 * that fragment's lifecycle.
 */
package app.diary;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class PaintLifecycleOwner implements LifecycleOwner {

    public final PaintFragment host;

    public PaintLifecycleOwner(PaintFragment host) {
        this.host = host;
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.host.getLifecycle();
    }

}
