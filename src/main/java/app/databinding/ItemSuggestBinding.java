/*
 * Base for a one-text-view binding that hands the root to ViewDataBinding and keeps no reference
 * to txtName.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSuggestBinding extends ViewDataBinding {
    public ItemSuggestBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      TextView txtName) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
