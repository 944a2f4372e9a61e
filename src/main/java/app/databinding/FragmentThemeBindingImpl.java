/*
 * Looks up the theme layout's five views by id, passes them with the root to the base class,
 * clears the root's tag and registers itself on the root. With no variables or observed fields,
 * mDirtyFlags is the only state: invalidateAll sets it to 1 and schedules a rebind,
 * executeBindings resets it to 0, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.firemobile.writediary.notes.lite.R;
import me.relex.circleindicator.CircleIndicator3;

/** Binding of fragment_theme.xml: views only, no variables. */
public class FragmentThemeBindingImpl extends FragmentThemeBinding {
    private long mDirtyFlags = -1L;

    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.layoutToolbar, 1);
        viewIds.put(R.id.layoutBanner, 2);
        viewIds.put(R.id.pager, 3);
        viewIds.put(R.id.indicator, 4);
        viewIds.put(R.id.tv_apply_theme, 5);
    }

    public FragmentThemeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 6: the root at slot 0 and five mapped ids at slots 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private FragmentThemeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is cast to RelativeLayout for rlRootTheme, so the layout's root must
        // be that class or construction throws ClassCastException.
        super(bindingComponent, root, 0, (View) bindings[1], (LinearLayout) bindings[2], (ViewPager2) bindings[3], (CircleIndicator3) bindings[4], (TextView) bindings[5], (RelativeLayout) bindings[0]);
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
        // Returns false for every id, telling the caller that no variable was accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields passed to super, no change is handled and false is returned.
        return false;
    }
}
