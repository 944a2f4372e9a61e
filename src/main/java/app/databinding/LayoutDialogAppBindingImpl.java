/*
 * Builds the app dialog binding from an inflated root and owns no bound data. The public
 * constructor has mapBindings fill an 8-slot array, and the private one routes the slots into the
 * base fields and requests a rebind with bit 1 set. executeBindings clears that bit and writes
 * nothing, so hasPendingBindings is true only until the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.firemobile.writediary.notes.lite.R;

public class LayoutDialogAppBindingImpl extends LayoutDialogAppBinding {

    public long mDirtyFlags = -1L;

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Each id's number is its slot in the mapped array; slot 0 is the root ConstraintLayout.
        viewIds.put(R.id.glStart, 1);
        viewIds.put(R.id.glEnd, 2);
        viewIds.put(R.id.imgClose, 3);
        viewIds.put(R.id.txtTitle, 4);
        viewIds.put(R.id.txtMessage, 5);
        viewIds.put(R.id.btnLeft, 6);
        viewIds.put(R.id.btnRight, 7);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public LayoutDialogAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private LayoutDialogAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order. txtTitle,
        // put at 4 above, is read from bindings[4] and passed last, after txtMessage from
        // bindings[5].
        super(bindingComponent, root, 0, (TextView) bindings[6], (TextView) bindings[7],
                (Guideline) bindings[2], (Guideline) bindings[1], (ImageView) bindings[3],
                (TextView) bindings[5], (TextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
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
        // Any variable id is accepted and nothing is stored.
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
