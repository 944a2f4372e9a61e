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
    public final ImageView closeButton;
    @NonNull
    public final TextView removeAdsText;
    @NonNull
    public final ImageView ivRemoveAds;

    public DialogRemoveAdsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeButton, TextView removeAdsText, ImageView ivRemoveAds) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.removeAdsText = removeAdsText;
        this.ivRemoveAds = ivRemoveAds;
    }

    @NonNull
    public static DialogRemoveAdsBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_remove_ads, null, false, DataBindingUtil.getDefaultComponent());
    }
}
