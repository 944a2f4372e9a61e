/*
 * A rating bar that tints its progress drawable with the app's star_fill color when inflated from
 * XML.
 */
package bazooka.admob;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

import ads.facebook.AppUtils;

import com.firemobile.writediary.notes.lite.R;

// simple custom cls
public class CustomRatingBar extends AppCompatRatingBar {

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Tinted only when a progress drawable exists; setting it back applies the tinted
        // drawable.
        Drawable drawable = getProgressDrawable();
        if (drawable != null) {
            drawable.setTint(AppUtils.getColorCompat(getContext(), R.color.star_fill));
            setProgressDrawable(drawable);
        }
    }
}
