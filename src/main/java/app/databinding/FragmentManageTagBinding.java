/*
 * Exposes the manage-tag screen's toolbar and root layout as final fields marked non-null. The
 * constructor assigns both after the base binding registers the root view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentManageTagBinding extends ViewDataBinding {

    /**
     * The parameter order must match the subclass's super call, which passes slot 1 as the toolbar
     * and slot 0 as the root.
     */
    public FragmentManageTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       View layoutToolbar, LinearLayout rootLayout,
                                       LinearLayout llManageTagEmpty, RecyclerView rvManageTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutToolbar = layoutToolbar;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public final View layoutToolbar;

    @NonNull
    public final LinearLayout rootLayout;

}
