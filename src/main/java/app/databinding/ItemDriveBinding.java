package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base that keeps only layoutContainer. The image view and the text views passed in are
 * not stored.
 */
public abstract class ItemDriveBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout layoutContainer;

  public ItemDriveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout layoutContainer, TextView txtInfokit1,
      TextView txtInfokit2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContainer = layoutContainer;
  }
}
