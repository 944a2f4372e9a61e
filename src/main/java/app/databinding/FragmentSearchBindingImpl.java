/*
 * Looks up the search layout's views by id into an array, passes slots 1 to 9 to the base class in
 * order, clears the root's tag and registers itself on the root. There are no variables or
 * observed fields, so mDirtyFlags is the only state: invalidateAll sets it to 1 and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.firemobile.writediary.notes.lite.R;
import com.lorneza.dinotelites.ui.custom_view.FlowLayout;

/** Binding of fragment_search.xml: views only, no variables. */
public class FragmentSearchBindingImpl extends FragmentSearchBinding {
    /**
     * Starts with all bits set; the constructor's invalidateAll call then lowers it to 1.
     */
    private long mDirtyFlags = -1L;

    /**
     * Keys are layout resource ids and values are array slots 1 to 9; each slot must agree with
     * the cast applied to it in the private constructor, or construction throws
     * ClassCastException.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.edtSearch, 1);
        viewIds.put(R.id.imgClose, 2);
        viewIds.put(R.id.imgSearch, 3);
        viewIds.put(R.id.txtDeleteHistoryDiary, 4);
        viewIds.put(R.id.txtMoreDiary, 5);
        viewIds.put(R.id.imgNoHistory, 6);
        viewIds.put(R.id.flowDiary, 7);
        viewIds.put(R.id.flowTag, 8);
        viewIds.put(R.id.layoutBanner, 9);
    }

    public FragmentSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 10 is slot 0 for the root plus the nine mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIds));
    }

    private FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EditText) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (ImageView) bindings[6], (FlowLayout) bindings[7], (FlowLayout) bindings[8], (LinearLayout) bindings[9]);
        ((View) bindings[0]).setTag(null);
        // Keyed tag, so it does not clash with the plain tag cleared on the line above and lets
        // lookups on the root find this binding.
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
