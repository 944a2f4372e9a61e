package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the hashtag screen: the list, the empty-state layout, the toolbar and a native layout.
 */
public abstract class FragmentHashtagBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout emptyHashtagLayout;
    @NonNull
    public final RecyclerView hashtagList;
    @NonNull
    public final LinearLayout layoutNative;
    @NonNull
    public final View layoutToolbar;
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * The parameter order differs from the field order. The subclass passes the native layout,
     * toolbar, root, empty layout and list in that order.
     */
    public FragmentHashtagBinding(Object obj, View view, int i, LinearLayout linearLayout, View view2, RelativeLayout relativeLayout, LinearLayout linearLayout2, RecyclerView recyclerView) {
        super(obj, view, i);
        this.layoutNative = linearLayout;
        this.layoutToolbar = view2;
        this.rootLayout = relativeLayout;
        this.emptyHashtagLayout = linearLayout2;
        this.hashtagList = recyclerView;
    }
}
