/*
 * Lifecycle owner that returns the write diary fragment's lifecycle, letting observers registered
 * through it follow that fragment's start, stop and destroy.
 */
package app.diary;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class EditorLifecycleOwner implements LifecycleOwner {

    public final WriteDiaryFragment fragment;

    public EditorLifecycleOwner(WriteDiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.fragment.getLifecycle();
    }

}
