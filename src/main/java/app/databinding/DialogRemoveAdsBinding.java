/*
 * Base binding for the remove-ads dialog that keeps its close icon, remove-ads label and
 * remove-ads image. The subclass fills them from bindings slots 1, 2 and 3, and inflate builds one
 * from dialog_remove_ads.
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
 * Views of the remove-ads dialog.
 */
public abstract class DialogRemoveAdsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCloseDialog;
    @NonNull
    public final TextView tvRemoveAds;
    @NonNull
    public final ImageView ivRemoveAds;

    public DialogRemoveAdsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCloseDialog, TextView tvRemoveAds, ImageView ivRemoveAds) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCloseDialog = ivCloseDialog;
        this.tvRemoveAds = tvRemoveAds;
        this.ivRemoveAds = ivRemoveAds;
    }

    @NonNull
    public static DialogRemoveAdsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, using the default binding component, so
        // the caller attaches getRoot() itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_remove_ads, null, false, DataBindingUtil.getDefaultComponent());
    }
}
