/*
 * Binds the notify dialog layout, which has no variables: mapBindings fills five slots, with 0 for
 * the RelativeLayout root and 1 to 4 for the views in viewIds, which are cast and passed up to
 * DialogNotifyBinding. mDirtyFlags, kept under the instance lock, is set to 1 by the constructor
 * and invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.firemobile.writediary.notes.lite.R;

public class DialogNotifyBindingImpl extends DialogNotifyBinding {

    public long mDirtyFlags = -1L;

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.txt_title, 1);
        viewIds.put(R.id.txt_second_message, 2);
        viewIds.put(R.id.ln_ok, 3);
        viewIds.put(R.id.txt_ok, 4);
    }

    @NonNull
    public final RelativeLayout rootLayout;

    public DialogNotifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is one more than the highest slot, which is 4 for txt_ok.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private DialogNotifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed as ok row 3, ok label 4, second message 2 and title 1; the three
        // TextViews share a type, so a wrong order would still compile.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (TextView) bindings[4],
                (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // True from construction or invalidateAll until the scheduled executeBindings runs.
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
        // Accepts any id and value and stores nothing.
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
