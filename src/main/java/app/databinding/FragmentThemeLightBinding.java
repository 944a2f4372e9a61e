/*
 * Base binding that keeps the light theme icon and its background container as final public
 * fields, set once by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Same shape as FragmentThemeDarkBinding: an icon and its container, both non-null.
 */
public abstract class FragmentThemeLightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThemeLight;
  @NonNull
  public final LinearLayout lnBackground;

  /**
   * The icon comes first; FragmentThemeLightBindingImpl passes slot 2 before slot 1 to match.
   */
  public FragmentThemeLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThemeLight, LinearLayout lnBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThemeLight = ivThemeLight;
    this.lnBackground = lnBackground;
  }
}
