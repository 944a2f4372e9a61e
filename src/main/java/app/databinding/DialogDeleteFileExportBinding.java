package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDeleteFileExportBinding extends ViewDataBinding {
    /**
     * Because NONE is assigned in a static block, it is not a compile-time constant.
     */
    public static final int NONE;
    @NonNull
    public final TextView cancelDeleteText;
    @NonNull
    public final TextView deleteFileText;

    static {
        NONE = 0;
    }

    /**
     * textView is the cancel label and textView2 the delete label, taken from slots 1 and 2.
     */
    public DialogDeleteFileExportBinding(Object obj, View view, int i, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.cancelDeleteText = textView;
        this.deleteFileText = textView2;
    }
}
