package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the two status text views.
 */
public abstract class DialogBackupBinding extends ViewDataBinding {
  public static final int DEFAULT_STATE = 0x00000000;

  @NonNull
  public final TextView txtBody;

  @NonNull
  public final TextView txtTitle;

  /**
   * Subclasses pass progressBar, txtBody and txtTitle in this order. The two TextViews share a
   * type, so a swap compiles.
   */
  public DialogBackupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView txtBody, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtBody = txtBody;
    this.txtTitle = txtTitle;
  }
}
