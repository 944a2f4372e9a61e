/*
 * Base for the app dialog binding, exposing its two buttons, close icon, title and message as
 * fields for callers to wire up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutDialogAppBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnLeft;

    @NonNull
    public final TextView btnRight;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final TextView txtMessage;

    @NonNull
    public final TextView txtTitle;

    /**
     * The two Guideline arguments are taken but not stored, so callers reach only the five views
     * kept below.
     */
    public LayoutDialogAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TextView btnLeft, TextView btnRight, Guideline glEnd,
                                    Guideline glStart, ImageView imgClose, TextView txtMessage,
                                    TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);

        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.imgClose = imgClose;
        this.txtMessage = txtMessage;
        this.txtTitle = txtTitle;
    }

    public static final int variableId = 0;

}
