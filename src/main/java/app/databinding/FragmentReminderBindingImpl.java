/*
 * Maps the reminder layout's tagged views into an array, hands them to the base class and
 * registers itself on the root. With no variables or observed fields, mDirtyFlags is the only
 * state: invalidateAll sets it to 1 and schedules a rebind, executeBindings resets it to 0, and
 * hasPendingBindings reports whether it is nonzero.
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
import androidx.recyclerview.widget.RecyclerView;

import com.firemobile.writediary.notes.lite.R;

/** Binding of fragment_reminder.xml: views only, no variables. */
public class FragmentReminderBindingImpl extends FragmentReminderBinding {
    /**
     * Starts with all bits set; the constructor's invalidateAll call then lowers it to 1.
     */
    private long mDirtyFlags = -1L;

    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.rv_reminder, 1);
        viewIds.put(R.id.layoutToolbar, 2);
        viewIds.put(R.id.txtDefaultTime, 3);
        viewIds.put(R.id.btn_add_reminder, 4);
        viewIds.put(R.id.ll_reminder_default, 5);
        viewIds.put(R.id.layoutAds, 6);
    }

    public FragmentReminderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 7 covers slot 0 for the root plus slots 1 to 6 mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private FragmentReminderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to rootLayout after llReminderDefault, to follow the base constructor's
        // order rather than slot order.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (View) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (LinearLayout) bindings[5], (View) bindings[0], (LinearLayout) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // Stored under a key, so it does not clash with the plain tag cleared on the line above.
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
