/*
 * Abstract binding for the confirm dialog with one edit field; it keeps the cancel and ok rows,
 * their labels, the second message and the title as final fields that the constructor sets once.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogConfirmHasEdtBinding extends ViewDataBinding {
    public static final int NONE;
    @NonNull
    public final LinearLayout lnCancel;
    @NonNull
    public final LinearLayout lnOk;
    @NonNull
    public final TextView txtCancel;
    @NonNull
    public final TextView txtOk;
    @NonNull
    public final TextView txtSecondMessage;
    @NonNull
    public final TextView txtTitle;

    static {
        NONE = 0;
    }

    /**
     * Subclasses pass the EditText first, then the two LinearLayouts and the four TextViews;
     * arguments of the same type can be swapped without a compile error.
     */
    public DialogConfirmHasEdtBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edtOne, LinearLayout lnCancel, LinearLayout lnOk, TextView txtCancel, TextView txtOk, TextView txtSecondMessage, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lnCancel = lnCancel;
        this.lnOk = lnOk;
        this.txtCancel = txtCancel;
        this.txtOk = txtOk;
        this.txtSecondMessage = txtSecondMessage;
        this.txtTitle = txtTitle;
    }
}
