/*
 * Holds the home screen's views as public final fields that a subclass fills in. The constructor
 * passes the binding component, root and local field count to ViewDataBinding, then stores each
 * view once, so the fields cannot change after construction. FragmentHomeBindingImpl supplies the
 * views by slot index from its mapped array, in this constructor's parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Abstract, so instances come only from a subclass such as FragmentHomeBindingImpl, which does the
 * layout lookup.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton fbAddDiary;

    @NonNull
    public final FloatingActionButton fbDebug;

    @NonNull
    public final ImageView imgRemoveAds;

    @NonNull
    public final ImageView ivLogoToolbarMain;

    @NonNull
    public final ImageView ivNavMain;

    @NonNull
    public final ImageView ivReminderMain;

    @NonNull
    public final ImageView ivSearchMain;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final LinearLayout layoutAdsBanner;

    @NonNull
    public final LinearLayout llHomeEmpty;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout rlContainerView;

    @NonNull
    public final RecyclerView rvDiaryMain;

    /**
     * The subclass fills this from slot 8 of its bindings array.
     */
    @NonNull
    public final ViewPager2 viewPagerSlideMain;

    /**
     * The subclass fills these parameters by slot index, not by name. Many neighbouring parameters
     * share a type, so reordering them here still compiles but wires the wrong views.
     */
    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  FloatingActionButton fbAddDiary, FloatingActionButton fbDebug,
                                  ImageView imgRemoveAds, ImageView ivLogoToolbarMain, ImageView ivNavMain,
                                  ImageView ivReminderMain, ImageView ivSearchMain, LinearLayout layout,
                                  LinearLayout layoutAdsBanner, LinearLayout llHomeEmpty, RelativeLayout rootLayout,
                                  RelativeLayout rlContainerListDiary, RelativeLayout rlContainerView, RelativeLayout rlSlideMain,
                                  RelativeLayout rlToolbarMain, RecyclerView rvDiaryMain, ViewPager2 viewPagerSlideMain) {
        // Java requires the super call before any field is assigned, so the base binding is set up
        // before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field must be assigned exactly once on every path through this constructor,
        // or the class does not compile.
        this.fbAddDiary = fbAddDiary;
        this.fbDebug = fbDebug;
        this.imgRemoveAds = imgRemoveAds;
        this.ivLogoToolbarMain = ivLogoToolbarMain;
        this.ivNavMain = ivNavMain;
        this.ivReminderMain = ivReminderMain;
        this.ivSearchMain = ivSearchMain;
        this.layout = layout;
        this.layoutAdsBanner = layoutAdsBanner;
        this.llHomeEmpty = llHomeEmpty;
        // The subclass reads rootLayout right after this constructor returns to clear its tag, so
        // it has to be assigned here.
        this.rootLayout = rootLayout;
        this.rlContainerView = rlContainerView;
        this.rvDiaryMain = rvDiaryMain;
        this.viewPagerSlideMain = viewPagerSlideMain;
    }

}
