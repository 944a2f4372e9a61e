package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Fields are declared below the constructor, which assigns each final field once.
 */
public abstract class AbstractDialogOkBinding extends ViewDataBinding {

    /**
     * The parameter named ok is stored as txtOk; the subclass passes the txt_ok view from slot 4.
     */
    public AbstractDialogOkBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      LinearLayout lnOk, TextView ok, TextView txtSecondMessage,
                                      TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lnOk = lnOk;
        this.txtOk = ok;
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

}
