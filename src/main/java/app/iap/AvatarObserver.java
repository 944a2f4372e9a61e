/*
 * Shows the user's avatar each time an observed Uri changes. A null Uri puts the default profile
 * drawable into the view through a helper. Otherwise the Uri's path is logged and the image is
 * loaded with Glide, cropped to a circle and cached on disk in both source and transformed form,
 * with the profile drawable shown until loading finishes.
 */
package app.iap;

import android.net.Uri;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.firemobile.writediary.notes.lite.R;
import com.lorneza.dinotelites.MainActivity;

import ads.facebook.AppUtils;
import app.ui.Logger;

public final class AvatarObserver implements Observer {
    public final MainActivity activity;
    public final ImageView avatarView;

    public AvatarObserver(MainActivity activity, ImageView avatarView) {
        this.activity = activity;
        this.avatarView = avatarView;
    }

    @Override
    public final void onChanged(Object obj) {
        MainActivity mainActivity = this.activity;
        ImageView imageView = this.avatarView;
        Uri uri = (Uri) obj;
        if (uri == null) {
            AppUtils.loadImage(mainActivity, imageView, R.drawable.ic_profile);
        } else {
            Logger.debugLog("jdoe", "image " + uri.getPath());
            Glide.with(mainActivity).load(uri).circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_profile).into(imageView);
        }
    }
}
