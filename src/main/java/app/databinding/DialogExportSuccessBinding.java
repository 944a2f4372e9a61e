/*
 * Abstract binding for the export-success dialog; it keeps the ok TextView, which subclasses pass
 * after the component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogExportSuccessBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvOk;

    public DialogExportSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView tvOk) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvOk = tvOk;
    }

    public static final int variableId = 0;
}
