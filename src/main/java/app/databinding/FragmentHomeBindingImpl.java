/*
 * Creates the home screen binding. mapBindings collects up to 17 views, and the parent receives
 * them as buttons, image views, layouts, the diary RecyclerView and the slide ViewPager2. No
 * variables or observed fields exist, so mDirtyFlags is the only state. The constructor and
 * invalidateAll set it to 1 before requesting a rebind, executeBindings clears it, and
 * hasPendingBindings reads it under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.firemobile.writediary.notes.lite.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    /**
     * Starts at -1 with every bit set, until the constructor sets it to 1.
     */
    public long mDirtyFlags = -1L;

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.rl_toolbar_main, 1);
        viewIds.put(R.id.iv_nav_main, 2);
        viewIds.put(R.id.iv_logo_toolbar_main, 3);
        viewIds.put(R.id.iv_search_main, 4);
        viewIds.put(R.id.iv_reminder_main, 5);
        viewIds.put(R.id.imgRemoveAds, 6);
        viewIds.put(R.id.rl_slide_main, 7);
        viewIds.put(R.id.view_pager_slide_main, 8);
        viewIds.put(R.id.rl_container_list_diary, 9);
        viewIds.put(R.id.layoutAdsBanner, 10);
        viewIds.put(R.id.rv_diary_main, 11);
        viewIds.put(R.id.ll_home_empty, 12);
        viewIds.put(R.id.fb_add_diary, 13);
        viewIds.put(R.id.fb_debug, 14);
        viewIds.put(R.id.rl_container_view, 15);
        viewIds.put(R.id.layout, 16);
    }

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 17 is the highest slot (16) plus one; a new id added above needs this number
        // raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not the slot order. The two floating
        // action buttons in slots 13 and 14 come first, and the ViewPager2 in slot 8 comes last.
        super(bindingComponent, root, 0, (FloatingActionButton) bindings[13],
                (FloatingActionButton) bindings[14], (ImageView) bindings[6], (ImageView) bindings[3],
                (ImageView) bindings[2], (ImageView) bindings[5], (ImageView) bindings[4],
                (LinearLayout) bindings[16], (LinearLayout) bindings[10], (LinearLayout) bindings[12],
                (RelativeLayout) bindings[0], (RelativeLayout) bindings[9], (RelativeLayout) bindings[15],
                (RelativeLayout) bindings[7], (RelativeLayout) bindings[1], (RecyclerView) bindings[11],
                (ViewPager2) bindings[8]);
        // Clears the root layout's tag once lookup is done.
        this.rootLayout.setTag(null);
        // Lets code that holds only the root view fetch this binding through the dataBinding key.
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
            // Nothing is written to any view; this only marks the binding clean.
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
        // Reached only when the flag is 0, which happens after executeBindings has run.
        return false;
    }

@Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observed field exists to report a change.
        return false ;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Every variable id is reported as set, although nothing is stored.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 makes hasPendingBindings return true until the requested rebind runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
