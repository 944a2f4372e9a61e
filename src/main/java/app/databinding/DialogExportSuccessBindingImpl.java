/*
 * Wires the export-success dialog layout to its binding. The public constructor walks the inflated
 * tree with mapBindings, which puts the tv_ok view at slot 1 and the root at slot 0. It then hands
 * that array to a private constructor that fills the base class's tvOk and this class's
 * rootLayout. A single dirty flag, guarded by the instance lock, is set to 1 on construction and
 * by invalidateAll, cleared by executeBindings, and read by hasPendingBindings. No variables or
 * observable fields are bound, so a rebind changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.firemobile.writediary.notes.lite.R;

public class DialogExportSuccessBindingImpl extends DialogExportSuccessBinding {
    /**
     * The -1 start value is replaced with 1 in the constructor body before the object is returned,
     * so callers only ever see 1 or 0.
     */
    public long mDirtyFlags = -1L;

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.tv_ok, 1);
    }

    @NonNull
    public final RelativeLayout rootLayout;

    public DialogExportSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2: the root RelativeLayout at slot 0 and the tv_ok view at slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private DialogExportSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be a TextView and slot 0 a RelativeLayout, or these casts throw
        // ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding under the dataBinding key so it can be fetched again from the root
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // The value is ignored, yet every id is reported as handled.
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
