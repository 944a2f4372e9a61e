/*
 * Abstract binding for the main activity layout; it keeps the FrameLayout frRoot, which subclasses
 * pass in after the binding component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frRoot;

    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                        FrameLayout frRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frRoot = frRoot;
    }
}
