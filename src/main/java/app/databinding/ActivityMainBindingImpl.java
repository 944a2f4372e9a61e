/*
 * Binds the main activity layout, which has no variables: mapBindings fills a two-slot array, with
 * the root RelativeLayout in slot 0 and frRoot in slot 1, and pendingFlags records whether a
 * rebind is still owed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.firemobile.writediary.notes.lite.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * All bits are set until the constructor body narrows this to 1; bit 0 is the only flag in
     * use.
     */
    public long pendingFlags = -1L;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Slot 1 must stay below the count of 2 given to mapBindings, which is one more than the
        // highest slot.
        VIEW_IDS.put(R.id.frRoot, 1);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
                            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
                null, VIEW_IDS));
    }

    private ActivityMainBindingImpl(DataBindingComponent _bindingComponent, View _root,
                             Object[] _bindings) {
        super(_bindingComponent, _root, 0
                , (FrameLayout) _bindings[1]);
        rootLayout = (RelativeLayout) _bindings[0];
        rootLayout.setTag(null);
        // Lets DataBindingUtil find this binding from the root view later.
        _root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so a pass only clears the flag, and hasPendingBindings stays
        // false until invalidateAll sets it again.
        synchronized (this) {
            pendingFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1L;
        }
        requestRebind();
    }
}
