/*
 * A binding for a suggestion row that declares no variables. The constructor maps the root and
 * txtName into slots, tags the root with this binding, marks itself dirty and asks for a rebind.
 * executeBindings only clears that dirty mark. hasPendingBindings and invalidateAll read and set
 * the same flag, always under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.firemobile.writediary.notes.lite.R;

public class ItemSuggestBindingImpl extends ItemSuggestBinding {

    /**
     * Holds -1 until the constructor runs. After that, the methods here set it only to 1 (rebind
     * pending) or 0 (bound).
     */
    public long mDirtyFlags = -1L;

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Puts txtName in slot 1 of the array that mapBindings fills. The root takes slot 0.
        viewIds.put(R.id.txtName, 1);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public ItemSuggestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2: slot 0 is the root LinearLayout and slot 1 is the txtName view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private ItemSuggestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts assume slot 0 is a LinearLayout and slot 1 a TextView; a layout with other types
        // fails here with ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Keeping the binding under R.id.dataBinding lets it be looked up again from its root
        // view.
        root.setTag(R.id.dataBinding, this);
        // mark all bindings dirty and request a rebind
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public void executeBindings() {

        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the starting -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never schedules a rebind.
        return false ;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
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
