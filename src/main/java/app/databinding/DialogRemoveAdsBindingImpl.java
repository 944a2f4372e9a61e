/*
 * Connects dialog_remove_ads to its base binding. mapBindings fills a four-slot array with the
 * root at 0 and the three mapped views at 1 to 3, and the private constructor passes slots 1 to 3
 * on in the base parameter order. A dirty flag guarded by the instance lock is set by
 * invalidateAll, which the constructor calls, and cleared by executeBindings; hasPendingBindings
 * reports it. No variables are accepted.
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

import com.firemobile.writediary.notes.lite.R;

/** Binding of dialog_remove_ads.xml: views only, no variables. */
public class DialogRemoveAdsBindingImpl extends DialogRemoveAdsBinding {
    private long mDirtyFlags = -1L;

    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.iv_close_dialog, 1);
        viewIds.put(R.id.tv_remove_ads, 2);
        viewIds.put(R.id.iv_remove_ads, 3);
    }

    public DialogRemoveAdsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4 is slot 0 for the root plus the three ids above; a slot value above 3 in
        // viewIds would need a larger size.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private DialogRemoveAdsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (ImageView) bindings[3]);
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
