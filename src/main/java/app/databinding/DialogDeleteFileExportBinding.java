/*
 * Abstract binding for the delete-export-file dialog; it holds the cancel and delete TextViews as
 * final fields that the constructor sets once, after it hands the component, root and local field
 * count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDeleteFileExportBinding extends ViewDataBinding {
    public static final int NONE;
    @NonNull
    public final TextView tvCancelDelete;
    @NonNull
    public final TextView tvDeleteFile;

    static {
        NONE = 0;
    }

    /**
     * tvCancelDelete is the cancel label and tvDeleteFile the delete label, taken from slots 1 and 2.
     */
    public DialogDeleteFileExportBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCancelDelete, TextView tvDeleteFile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancelDelete = tvCancelDelete;
        this.tvDeleteFile = tvDeleteFile;
    }
}
