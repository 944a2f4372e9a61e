package app.diary;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Lends the editor fragment's lifecycle to observers, so they stop with the fragment.
 */
public final class FragmentLifecycleOwner2 implements LifecycleOwner {

    public final WriteDiaryFragment fragment;

    public FragmentLifecycleOwner2(WriteDiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.fragment.getLifecycle();
    }

}
