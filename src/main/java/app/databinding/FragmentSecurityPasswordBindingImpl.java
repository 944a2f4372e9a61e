/*
 * Maps the passcode layout's two tagged views plus the root into an array, hands them to the base
 * class and registers itself on the root. With no variables, mDirtyFlags alone tracks state: 1
 * after invalidateAll, which also schedules a rebind, and 0 after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.firemobile.writediary.notes.lite.R;
import com.hanks.passcodeview.PasscodeView;

/** Binding of fragment_security_password.xml: views only, no variables. */
public class FragmentSecurityPasswordBindingImpl extends FragmentSecurityPasswordBinding {
    private long mDirtyFlags = -1L;

    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.passcodeView, 1);
        viewIds.put(R.id.toolbar, 2);
    }

    public FragmentSecurityPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 3: the root at slot 0, passcodeView at 1 and toolbar at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private FragmentSecurityPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed as rootLayout and then has its tag cleared on the next line; the
        // PasscodeView cast needs that widget class at the passcodeView id.
        super(bindingComponent, root, 0, (PasscodeView) bindings[1], (View) bindings[2], (View) bindings[0]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the single flag dirty and schedules the first rebind, replacing the initial
        // all-bits value with 1.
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
