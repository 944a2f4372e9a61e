/*
 * Binds the rate dialog layout, which has no variables: mapBindings fills six slots, with 0 for
 * the RelativeLayout root and 1 to 5 for the images and texts in viewIds, which are cast and
 * handed to DialogRateBinding. mDirtyFlags, guarded by the instance lock, stays nonzero until
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.firemobile.writediary.notes.lite.R;

public class DialogRateBindingImpl extends DialogRateBinding {

    public long mDirtyFlags = -1L;

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.iv_img_rate, 1);
        viewIds.put(R.id.iv_close_dialog_rate, 2);
        viewIds.put(R.id.tv_title_rate, 3);
        viewIds.put(R.id.tv_detail_rate, 4);
        viewIds.put(R.id.tv_btn_rate, 5);
    }

    @NonNull
    public final RelativeLayout rootLayout;

    public DialogRateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is one more than slot 5, which is tv_btn_rate.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private DialogRateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed as close icon 2, rate image 1, button 5, detail 4 and title 3; the two
        // ImageViews share a type, as do the three TextViews, so a swap within either group would
        // still compile.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[1],
                (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding retrievable from the root view through DataBindingUtil.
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
        // No observable fields exist, so field changes never trigger a rebind.
        return false ;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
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
