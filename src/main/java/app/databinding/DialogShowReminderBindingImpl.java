/*
 * Connects dialog_show_reminder to its base binding. mapBindings fills an eight-slot array with
 * the root at 0 and the seven mapped ids at 1 to 7, and the private constructor casts each slot to
 * the type the base parameter expects. The dirty flag, guarded by the instance lock, is raised by
 * invalidateAll from the constructor, cleared by executeBindings, and read by hasPendingBindings.
 * With no variables or observed fields, a rebind touches no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.firemobile.writediary.notes.lite.R;

/** Binding of dialog_show_reminder.xml: views only, no variables. */
public class DialogShowReminderBindingImpl extends DialogShowReminderBinding {
    private long mDirtyFlags = -1L;

    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.wheel_hour, 1);
        viewIds.put(R.id.wheel_minute, 2);
        viewIds.put(R.id.wheel_am_pm, 3);
        viewIds.put(R.id.btn_add_reminder, 4);
        viewIds.put(R.id.btn_exit_reminder, 5);
        viewIds.put(R.id.btn_update_reminder, 6);
        viewIds.put(R.id.ic_two_dialog_reminder, 7);
    }

    public DialogShowReminderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 covers slot 0 plus the ids 1 to 7 above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private DialogShowReminderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot n maps straight to the n-th view parameter; for example, slot 3 (wheel_am_pm)
        // becomes wheelAmPm. A view of the wrong class at any slot throws ClassCastException here.
        super(bindingComponent, root, 0, (WheelPicker) bindings[1], (WheelPicker) bindings[2], (WheelPicker) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (ImageView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
