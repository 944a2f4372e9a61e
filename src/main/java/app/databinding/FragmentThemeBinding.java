/*
 * Base binding holding the theme screen's toolbar, banner container, pager with its indicator,
 * apply button and root as final public fields, each set once by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

/**
 * Views of the theme chooser: the light and dark pages and the apply button.
 */
public abstract class FragmentThemeBinding extends ViewDataBinding {
    @NonNull
    public final View layoutToolbar;
    @NonNull
    public final LinearLayout layoutBanner;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final CircleIndicator3 indicator;
    @NonNull
    public final TextView tvApplyTheme;
    @NonNull
    public final RelativeLayout rlRootTheme;

    /**
     * The root arrives last as a RelativeLayout; the toolbar is a plain View, so any type fits it,
     * while the others need their exact widget classes.
     */
    public FragmentThemeBinding(Object _bindingComponent, View _root, int _localFieldCount, View layoutToolbar, LinearLayout layoutBanner, ViewPager2 pager, CircleIndicator3 indicator, TextView tvApplyTheme, RelativeLayout rlRootTheme) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutToolbar = layoutToolbar;
        this.layoutBanner = layoutBanner;
        this.pager = pager;
        this.indicator = indicator;
        this.tvApplyTheme = tvApplyTheme;
        this.rlRootTheme = rlRootTheme;
    }
}
