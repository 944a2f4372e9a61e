/*
 * Binds the dark-theme preview layout. It passes the image and background container to the parent
 * and keeps the root ConstraintLayout itself. mapBindings fills a three-slot array using VIEW_IDS,
 * and the private constructor distributes the slots. pendingFlags tracks whether a rebind is
 * outstanding: construction and invalidateAll set it, executeBindings clears it, and
 * hasPendingBindings reads it. No variables or observables are bound, so a rebind changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.firemobile.writediary.notes.lite.R;

public class FragmentThemeDarkBindingImpl extends FragmentThemeDarkBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Nonzero means a rebind is pending; the constructor replaces the -1 initializer with 1.
     */
    public long pendingFlags = -1L;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Slot 1 is lnDarkBackground and slot 2 is iv_theme_dark; with slot 0 as the root, that
        // gives the count of 3 passed to mapBindings.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.lnDarkBackground, 1);
        VIEW_IDS.put(R.id.iv_theme_dark, 2);
    }

    public FragmentThemeDarkBindingImpl(@Nullable DataBindingComponent bindingComponent,
                            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                null, VIEW_IDS));
    }

    private FragmentThemeDarkBindingImpl(DataBindingComponent _bindingComponent, View _root,
                             Object[] _bindings) {
        // The parent takes the image first and the layout second, so slots 2 and 1 are passed in
        // that order.
        super(_bindingComponent, _root, 0
                , (ImageView) _bindings[2], (LinearLayout) _bindings[1]);
        rootLayout = (ConstraintLayout) _bindings[0];
        rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding.
        _root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            pendingFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return pendingFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing it, since the layout has no variables.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1L;
        }
        requestRebind();
    }
}
