/*
 * Binds the paint screen's layout to typed view references; it binds no variables or expressions.
 * The public constructor has ViewDataBinding.mapBindings fill a nine-slot array from the inflated
 * tree. The private constructor passes slots 1 to 8 to the parent and keeps slot 0 as the root
 * layout. One dirty flag is the only state: construction and invalidateAll set it and request a
 * rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.firemobile.writediary.notes.lite.R;
import com.lorneza.dinotelites.ui.custom_view.DrawingCanvas;

public class FragmentPaintBindingImpl extends FragmentPaintBinding {

    /**
     * Any nonzero value means a rebind is pending; the constructor overwrites the -1 initializer
     * with 1 right after the views are mapped.
     */
    public long mDirtyFlags = -1L;

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.layoutToolbar, 1);
        viewIds.put(R.id.drawingCanvas, 2);
        viewIds.put(R.id.btnUndo, 3);
        viewIds.put(R.id.btnDrawPen, 4);
        viewIds.put(R.id.btnColorPen, 5);
        viewIds.put(R.id.btnColorBackground, 6);
        viewIds.put(R.id.btnDeleteCanvas, 7);
        viewIds.put(R.id.layoutAds, 8);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentPaintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private FragmentPaintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views ordered alphabetically by id, not by slot, so slot 6
        // (btnColorBackground) comes first and slot 1 (layoutToolbar) comes last. A local field
        // count of 0 means nothing is observed.
        super(bindingComponent, root, 0, (ImageButton) bindings[6], (ImageButton) bindings[5],
                (ImageButton) bindings[7], (ImageButton) bindings[4], (ImageButton) bindings[3],
                (DrawingCanvas) bindings[2], (LinearLayout) bindings[8], (View) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the marker tag that mapBindings used to locate the root layout.
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance later.
        root.setTag(R.id.dataBinding, this);
        // mark all bindings dirty and request a rebind
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings, which here only clears the flag because no view takes a bound
        // value.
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
        // No observable is registered, so no field change ever asks for a rebind.
        return false ;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Reports every variable id as accepted, though nothing is stored because the layout
        // declares no variables.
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
