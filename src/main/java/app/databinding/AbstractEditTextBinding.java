/*
 * Abstract data-binding base for a text-input layout whose constructor takes the layout's views
 * but passes only the binding component, root view and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractEditTextBinding extends ViewDataBinding {

    public AbstractEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      EditText inputField, ImageView ivSwitchSize,
                                      ImageView ivFormatText, LinearLayout rootLayout,
                                      TextView tvDone) {
        // None of the view arguments is stored here, so references to them exist only where a
        // subclass keeps them.
        super(_bindingComponent, _root, _localFieldCount);
    }

}
