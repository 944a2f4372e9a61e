/*
 * Binds the confirm layout that has an edit field: mapBindings fills eight slots, with 0 for the
 * RelativeLayout root and 1 to 7 for the views in viewIdMap, which the constructor casts and hands
 * to the base in its parameter order. dirtyFlags, read and written under the instance lock, is 1
 * while a rebind is owed and 0 after executeBindings, which binds no values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.firemobile.writediary.notes.lite.R;

public class DialogConfirmHasEdtBindingImpl extends DialogConfirmHasEdtBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.txt_title, 1);
        viewIdMap.put(R.id.txt_second_message, 2);
        // Slot 3 holds the EditText, so the rows and labels sit one slot higher than in the plain
        // confirm dialog.
        viewIdMap.put(R.id.edtOne, 3);
        viewIdMap.put(R.id.ln_cancel, 4);
        viewIdMap.put(R.id.txt_cancel, 5);
        viewIdMap.put(R.id.ln_ok, 6);
        viewIdMap.put(R.id.txt_ok, 7);
    }

    public long dirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;

    public DialogConfirmHasEdtBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one more than slot 7, which is txt_ok; adding a view at slot 8 needs this count
        // raised too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private DialogConfirmHasEdtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The order is edit field 3, cancel row 4, ok row 6, cancel label 5, ok label 7, second
        // message 2 and title 1.
        super(bindingComponent, root, 0, (EditText) objects[3], (LinearLayout) objects[4], (LinearLayout) objects[6],
                (TextView) objects[5], (TextView) objects[7], (TextView) objects[2], (TextView) objects[1]);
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
        // Accepts any id and stores nothing.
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
