/*
 * Abstract base for the confirm dialog binding; its constructor takes two LinearLayouts and four
 * TextViews after the component, root and local field count, and hands those first three values to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogConfirmBinding extends ViewDataBinding {

  public DialogConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lnCancel, LinearLayout lnOk, TextView txtCancel,
      TextView txtOk, TextView txtSecondMessage, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
