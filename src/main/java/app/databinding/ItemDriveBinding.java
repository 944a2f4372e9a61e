package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base that keeps only rootLayout. The image view and the text views passed in are
 * not stored.
 */
public abstract class ItemDriveBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout rootLayout;

  public ItemDriveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon, LinearLayout rootLayout, TextView txtName,
      TextView txtSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
