/*
 * Base binding for the save-success dialog that keeps its save button label and image. The
 * subclass supplies them from bindings slots 1 and 2, and inflate creates the binding from
 * dialog_save_success with the default component.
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

/**
 * Views of the saved-diary dialog.
 */
public abstract class DialogSaveSuccessBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvBtnSave;
    @NonNull
    public final ImageView ivImgSave;

    /**
     * Argument order is label first and image second, matching the TextView and ImageView casts in
     * the subclass.
     */
    public DialogSaveSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvBtnSave, ImageView ivImgSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBtnSave = tvBtnSave;
        this.ivImgSave = ivImgSave;
    }

    @NonNull
    public static DialogSaveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_save_success, null, false, DataBindingUtil.getDefaultComponent());
    }
}
