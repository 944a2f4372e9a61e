/*
 * Creates the hashtag screen binding. mapBindings fills a five-slot array from the id map, and the
 * views go to the parent constructor in its parameter order. A dirty flag set under the instance
 * lock tracks whether a rebind is pending. The constructor and invalidateAll set the flag to 1 and
 * request a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.firemobile.writediary.notes.lite.R;

public class FragmentHashtagBindingImpl extends FragmentHashtagBinding {
    /**
     * -1 marks everything dirty until the constructor replaces it with 1.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.layout_toolbar, 1);
        viewIdMap.put(R.id.layoutNative, 2);
        viewIdMap.put(R.id.rv_hashtag, 3);
        viewIdMap.put(R.id.ll_hashtag_empty, 4);
    }

    public FragmentHashtagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is the highest slot (4) plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private FragmentHashtagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The argument order follows the parent constructor rather than the slot order: slot 2
        // (native layout), 1 (toolbar), 0 (root), 4 (empty state), 3 (list).
        super(bindingComponent, root, 0, (LinearLayout) objects[2], (View) objects[1], (RelativeLayout) objects[0],
                (LinearLayout) objects[4], (RecyclerView) objects[3]);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing it.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind; no view receives a value.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
