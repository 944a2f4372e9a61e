/*
 * Holds the hashtag screen's toolbar, native ad container, root layout, empty-state layout and
 * RecyclerView as final fields. The subclass finds these views and passes them in the
 * constructor's parameter order, which differs from the field order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentHashtagBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llHashtagEmpty;
    @NonNull
    public final RecyclerView rvHashtag;
    @NonNull
    public final LinearLayout layoutNative;
    @NonNull
    public final View layoutToolbar;
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * The base constructor runs first with the root view and observed field count; after that,
     * each argument is stored once.
     */
    public FragmentHashtagBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutNative, View layoutToolbar, RelativeLayout rootLayout, LinearLayout llHashtagEmpty, RecyclerView rvHashtag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutNative = layoutNative;
        this.layoutToolbar = layoutToolbar;
        this.rootLayout = rootLayout;
        this.llHashtagEmpty = llHashtagEmpty;
        this.rvHashtag = rvHashtag;
    }
}
