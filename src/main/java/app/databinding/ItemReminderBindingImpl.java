/*
 * Attaches the reminder row layout to the data binding runtime with nothing to bind. The
 * constructor maps the root and four id-mapped views, tags the root with this binding and requests
 * a rebind with dirty bit 1 set. executeBindings only clears the bits, so hasPendingBindings
 * reports true just until that pass, and invalidateAll sets bit 1 again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.firemobile.writediary.notes.lite.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public class ItemReminderBindingImpl extends ItemReminderBinding {
    public long dirtyFlags = -1L;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot numbers in the mapBindings array run from 1 to 4 here, with the root at 0, for 5
        // slots in all.
        viewIdMap.put(R.id.switch_reminder, 1);
        viewIdMap.put(R.id.txt_get_time, 2);
        viewIdMap.put(R.id.txt_get_time_reminder, 3);
        viewIdMap.put(R.id.txt_time_reminder, 4);
    }

    public ItemReminderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private ItemReminderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (ConstraintLayout) objects[0], (SwitchMaterial) objects[1],
                (TextView) objects[2], (TextView) objects[3], (TextView) objects[4]);
        // itemReminder is only assigned inside super, so its tag can be cleared only after that
        // call.
        this.itemReminder.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true for any variable id and stores nothing, so no variable changes what the row
     * shows.
     */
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
        // No observable is registered, since the field count passed to super is 0, so there is
        // never a field change to report.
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
