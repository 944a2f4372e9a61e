/*
 * Connects a drive row layout to the data binding runtime without writing anything to its views.
 * The public constructor has mapBindings collect the root and three id-mapped views into an array,
 * and the private one passes them to the base class and requests a rebind. executeBindings only
 * clears the dirty flag, so hasPendingBindings is true from construction until that first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.GoogleDrive;
import com.firemobile.writediary.notes.lite.R;

public class ItemDriveBindingImpl extends ItemDriveBinding {
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, which
     * becomes rootLayout.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.imgIcon, 1);
        viewIdMap.put(R.id.txtName, 2);
        viewIdMap.put(R.id.txtSize, 3);
    }

    /**
     * Starts with every bit set; the constructor and invalidateAll replace it with 2, and
     * executeBindings sets it to 0.
     */
    public long dirtyFlags = -1L;

    public ItemDriveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ItemDriveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (ImageView) objects[1], (LinearLayout) objects[0], (TextView) objects[2],
                (TextView) objects[3]);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean valid;
        // Only id 4 is accepted. The value is cast to GoogleDrive, so another type throws
        // ClassCastException, but no reference is kept and no rebind follows.
        if (4 == variableId) {
            GoogleDrive item = (GoogleDrive) variable;
            valid = true;
        } else {
            valid = false;
        }
        return valid;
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
            dirtyFlags = 2L;
        }
        requestRebind();
    }
}
