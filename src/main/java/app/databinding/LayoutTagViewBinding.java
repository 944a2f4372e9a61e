/*
 * A binding whose only mapped view is the root. The constructor tags the root and then calls
 * invalidateAll, which sets the dirty flag and requests a rebind. executeBindings only clears that
 * flag, and hasPendingBindings reports it, both under the instance lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.firemobile.writediary.notes.lite.R;

/** Binding of layout_tag_view.xml: its views are looked up by their users; no variables. */
public class LayoutTagViewBinding extends ViewDataBinding {
    private long mDirtyFlags = -1L;

    public LayoutTagViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 1 with no id map, so the array holds just the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private LayoutTagViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Routing through invalidateAll keeps the dirty-then-rebind order in one place.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False tells the caller that no variable id is accepted here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
