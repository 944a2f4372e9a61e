package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the rate dialog's close icon, image and rate button.
 */
public abstract class AbstractRateBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCloseDialogRate;

    @NonNull
    public final ImageView ivImgRate;

    @NonNull
    public final TextView tvBtnRate;

    /**
     * The subclass passes the detail text from slot 4 and the title from slot 3, in that order, to
     * match this parameter list.
     */
    public AbstractRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView ivCloseDialogRate, ImageView ivImgRate,
                                  TextView tvBtnRate, TextView tvDetailRate, TextView tvTitleRate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCloseDialogRate = ivCloseDialogRate;
        this.ivImgRate = ivImgRate;
        this.tvBtnRate = tvBtnRate;
    }

    public static final int variableId = 0;
}
