package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the input dialog, holding the title, message, and the OK and cancel buttons with their
 * labels.
 */
public abstract class DialogConfirmHasEdtBinding extends ViewDataBinding {
    public static final int NONE;
    @NonNull
    public final LinearLayout cancelButton;
    @NonNull
    public final LinearLayout okButton;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView okText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView titleText;

    static {
        // Because NONE is assigned in a static block, it is not a compile-time constant and is
        // read at run time.
        NONE = 0;
    }

    /**
     * The order must match the subclass call: cancel button before OK button, and message text
     * before title.
     */
    public DialogConfirmHasEdtBinding(Object obj, View view, int i, EditText editText, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, i);
        this.cancelButton = linearLayout;
        this.okButton = linearLayout2;
        this.cancelText = textView;
        this.okText = textView2;
        this.messageText = textView3;
        this.titleText = textView4;
    }
}
