/*
 * Binds the confirm dialog layout, which has no variables: mapBindings fills seven slots, with 0
 * for the RelativeLayout root and 1 to 6 for the views in viewIdMap, and the constructor passes
 * them up in the base's parameter order. dirtyFlags, guarded by the instance lock, is set by the
 * constructor and invalidateAll and cleared by executeBindings.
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

public class DialogConfirmBindingImpl extends DialogConfirmBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.txt_title, 1);
        viewIdMap.put(R.id.txt_second_message, 2);
        viewIdMap.put(R.id.ln_cancel, 3);
        viewIdMap.put(R.id.txt_cancel, 4);
        viewIdMap.put(R.id.ln_ok, 5);
        viewIdMap.put(R.id.txt_ok, 6);
    }

    /**
     * Starts with all bits set; the constructor sets it to 1 right away.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;

    public DialogConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one more than the highest slot, which is 6 for txt_ok.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private DialogConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slots map by type: 3 and 5 are ln_cancel and ln_ok, 4 and 6 are txt_cancel and txt_ok, 2
        // is the second message and 1 is the title; swapping two arguments of the same type would
        // still compile.
        super(bindingComponent, root, 0, (LinearLayout) objects[3], (LinearLayout) objects[5], (TextView) objects[4],
                (TextView) objects[6], (TextView) objects[2], (TextView) objects[1]);
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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
