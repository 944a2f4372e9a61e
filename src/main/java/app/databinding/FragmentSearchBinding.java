/*
 * Base binding that keeps the search screen's nine views as final public fields, set once from
 * constructor arguments. It holds no field for the root view, and the banner container is
 * layoutBanner.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorneza.dinotelites.ui.custom_view.FlowLayout;

/**
 * Views of the search screen.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
    @NonNull
    public final EditText edtSearch;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final ImageView imgSearch;
    @NonNull
    public final TextView txtDeleteHistoryDiary;
    @NonNull
    public final TextView txtMoreDiary;
    @NonNull
    public final ImageView imgNoHistory;
    @NonNull
    public final FlowLayout flowDiary;
    @NonNull
    public final FlowLayout flowTag;
    @NonNull
    public final LinearLayout layoutBanner;

    /**
     * Parameters are positional and several share a type: imgClose and imgSearch are adjacent
     * ImageViews, as imgNoHistory is too, and the two TextViews and two FlowLayouts also sit side
     * by side. A swap within such a group still compiles but fills the wrong field, so a subclass
     * must pass views in this order.
     */
    public FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edtSearch, ImageView imgClose, ImageView imgSearch, TextView txtDeleteHistoryDiary, TextView txtMoreDiary, ImageView imgNoHistory, FlowLayout flowDiary, FlowLayout flowTag, LinearLayout layoutBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtSearch = edtSearch;
        this.imgClose = imgClose;
        this.imgSearch = imgSearch;
        this.txtDeleteHistoryDiary = txtDeleteHistoryDiary;
        this.txtMoreDiary = txtMoreDiary;
        this.imgNoHistory = imgNoHistory;
        this.flowDiary = flowDiary;
        this.flowTag = flowTag;
        this.layoutBanner = layoutBanner;
    }
}
