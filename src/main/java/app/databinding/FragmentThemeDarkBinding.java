/*
 * Base binding that keeps an icon and the container behind it as final public fields, set once
 * from the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for an icon and its container. FragmentThemeDarkBindingImpl maps them from iv_theme_dark and
 * lnDarkBackground.
 */
public abstract class FragmentThemeDarkBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivThemeDark;
    @NonNull
    public final LinearLayout lnDarkBackground;

    /**
     * The icon comes before the container; FragmentThemeDarkBindingImpl passes slot 2 and then
     * slot 1 to keep this order.
     */
    public FragmentThemeDarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
                        ImageView ivThemeDark, LinearLayout lnDarkBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivThemeDark = ivThemeDark;
        this.lnDarkBackground = lnDarkBackground;
    }
}
