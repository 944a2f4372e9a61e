/*
 * Creates the manage-tag screen binding. It maps three view ids into a four-slot array and passes
 * the views to the parent constructor. Its rebind cycle only toggles mDirtyFlags under the
 * instance lock. The constructor and invalidateAll set the flag to 1 and request a rebind, and
 * executeBindings resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.firemobile.writediary.notes.lite.R;

public class FragmentManageTagBindingImpl extends FragmentManageTagBinding{

    /**
     * -1 marks every bit dirty until the constructor sets the flag to 1.
     */
    public long mDirtyFlags = -1L;

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.layout_toolbar, 1);
        viewIds.put(R.id.rv_manage_tag, 2);
        viewIds.put(R.id.ll_manage_tag_empty, 3);
    }

    public FragmentManageTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 is the highest slot (3) plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private FragmentManageTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the parent's parameter types in order; a view of another type in a
        // slot throws ClassCastException.
        super(bindingComponent, root, 0, (View) bindings[1], (LinearLayout) bindings[0],
                (LinearLayout) bindings[3], (RecyclerView) bindings[2]);
        // Clears the root's tag once the views have been found.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // mark all bindings dirty and request a rebind
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The rebind runs executeBindings, which resets the flag.
        requestRebind();
    }


    @Override
    public void executeBindings() {

        synchronized (this) {
            // The only effect of a rebind is marking the binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // False only once executeBindings has cleared the flag.
        return false;
    }

@Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never triggers a rebind.
        return false ;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for every id without keeping the value.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
