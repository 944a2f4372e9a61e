/*
 * Base binding for the notify dialog, holding its OK container, OK label, second message and title
 * views. The subclass supplies these views from its bindings array, and the static inflate builds
 * the whole binding from dialog_notify.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.firemobile.writediary.notes.lite.R;

/**
 * Fields are declared below the constructor, which assigns each final field once.
 */
public abstract class DialogNotifyBinding extends ViewDataBinding {

    public DialogNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      LinearLayout lnOk, TextView txtOk, TextView txtSecondMessage,
                                      TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lnOk = lnOk;
        this.txtOk = txtOk;
        this.txtSecondMessage = txtSecondMessage;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public final LinearLayout lnOk;

    @NonNull
    public final TextView txtOk;

    @NonNull
    public final TextView txtSecondMessage;

    @NonNull
    public final TextView txtTitle;

    public static final int variableId = 0;

    @NonNull
    public static DialogNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the root is not attached anywhere, so the caller
        // must place getRoot() itself. The result is typed as DialogNotifyBinding through
        // inflateInternal's generic return.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_notify, null, false, DataBindingUtil.getDefaultComponent());
    }
}
