/*
 * Binding for the rate dialog layout: inflate builds the view tree from R.layout.dialog_rate, and
 * the constructor exposes the close icon, image and rate button as final fields for callers to
 * wire up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.firemobile.writediary.notes.lite.R;

public abstract class DialogRateBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCloseDialogRate;

    @NonNull
    public final ImageView ivImgRate;

    @NonNull
    public final TextView tvBtnRate;

    /**
     * Only the first three view arguments become fields; the two remaining text views are passed
     * in but not kept.
     */
    public DialogRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView ivCloseDialogRate, ImageView ivImgRate,
                                  TextView tvBtnRate, TextView tvDetailRate, TextView tvTitleRate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCloseDialogRate = ivCloseDialogRate;
        this.ivImgRate = ivImgRate;
        this.tvBtnRate = tvBtnRate;
    }

    public static final int variableId = 0;

    @NonNull
    public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent and false attach flag leave the root unattached, so the caller must
        // place getRoot() into a dialog or window itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_rate, null, false, DataBindingUtil.getDefaultComponent());
    }
}
