/*
 * Lets the fragment serve as a LifecycleOwner by returning the fragment's own lifecycle on each
 * call, so observers registered with it follow that lifecycle.
 */
package app.backuprestore;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class FragmentLifecycleOwner implements LifecycleOwner {
    public final BackupRestoreFragment fragment;

    public FragmentLifecycleOwner(BackupRestoreFragment backupRestoreFragment) {
        this.fragment = backupRestoreFragment;
    }

    @Override
    public final Lifecycle getLifecycle() {
        Fragment fragment = this.fragment;
        return fragment.getLifecycle();
    }
}
