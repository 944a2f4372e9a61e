/*
 * Abstract splash binding base whose constructor forwards only the component, root and field count
 * to ViewDataBinding, keeping no view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {

  /**
   * The imvLogo argument is accepted but not stored.
   */
  public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvLogo) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
