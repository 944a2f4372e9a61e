package app.toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.CheckResult;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import com.firemobile.writediary.notes.lite.R;

/**
 * Custom designed Toast, for more info
 * on how to play around with it see the {@link #makeToast(Context, CharSequence, Drawable, int, int, int,
 * int, boolean, boolean)} method.
 * <p>
 * This Toast uses {@link R.drawable#toast_frame} as background and also comes with 16sp text,
 * Any changes to these resources will be reflected in the Toast Message.
 * <p>
 * Make sure that the images that you pass are of white graphic with transparent background
 * unless you tint them or else, the resulting image might be tinted to a solid color (depending
 * on the passed colors), so make sure to decide the image's color first so the tint makes sense.
 */
@SuppressLint("InflateParams")
public class CustomToast {

    /**
     * These statics are read on every makeToast call, so changing them affects only toasts made
     * afterwards.
     */
    public static final Typeface sansCondensed = Typeface.create("sans-serif-condensed", 0);
    public static Typeface typeface = sansCondensed;
    public static int textSize = 16;
    public static boolean tintIcons = true;
    public static boolean stackToasts = true;
    /**
     * The last toast made while stackToasts was false; the next such call cancels it.
     */
    public static Toast currentToast = null;

    /**
     * Customizable toast
     *
     *
     * @param context         context
     * @param message         the message you want to display
     * @param icon            Drawable icon
     * @param iconTint        the tint you want to apply on the icon,
     *                        pass 0 to tint the icon with the message text color instead.
     * @param bgColor         background color of toast frame layout
     * @param messageTextColor text color
     * @param duration        either {@link Toast#LENGTH_SHORT} or {@link Toast#LENGTH_LONG}
     * @param withIcon        true if toast contains icon, otherwise false
     * @param shouldTint      true if toast can be tinted, otherwise false
     * @return modified Toast
     */
    @SuppressLint("ShowToast")
    @CheckResult
    public static Toast makeToast(@NonNull Context context, @NonNull CharSequence message, Drawable icon, int iconTint,
                                  @ColorInt int bgColor, @ColorInt int messageTextColor, int duration, boolean withIcon, boolean shouldTint) {

        // The toast is built with empty text and its view is then replaced by the inflated layout.
        // The caller must still call show().
        final Toast currentToast = Toast.makeText(context, "", duration);
        @SuppressLint("InflateParams") final View toastLayout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_layout, null);

        final ImageView toastIcon = toastLayout.findViewById(R.id.toast_icon);
        final TextView toastTextView = toastLayout.findViewById(R.id.toast_text);

        Drawable drawableFrame;

        if (shouldTint) {
            // This cast throws ClassCastException unless toast_frame resolves to a nine-patch. The
            // background tint is applied only on this branch.
            drawableFrame = (NinePatchDrawable) AppCompatResources.getDrawable(context, R.drawable.toast_frame);
            drawableFrame.setColorFilter(bgColor, PorterDuff.Mode.SRC_IN);
        } else
            drawableFrame = AppCompatResources.getDrawable(context, R.drawable.toast_frame);

        toastLayout.setBackground(drawableFrame);

        if (withIcon) {
            // withIcon requires a non-null icon; otherwise an IllegalArgumentException is thrown.
            if (icon == null)
                throw new IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true");
            // A tint of 0 (transparent) cannot be requested; it means "use the text color". When
            // tintIcons is false, the icon keeps its own colors. The filter is set on the passed
            // drawable itself, so the caller's instance stays tinted.
            if (iconTint == 0) {
                if (tintIcons) icon.setColorFilter(messageTextColor, PorterDuff.Mode.SRC_IN);
                toastIcon.setBackground(icon);
            } else {
                if (tintIcons) icon.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN);
                toastIcon.setBackground(icon);
            }
        } else
            toastIcon.setVisibility(View.GONE);

        toastTextView.setText(message);
        toastTextView.setTextColor(messageTextColor);
        toastTextView.setTypeface(typeface);
        // textSize is read as sp, so 16 scales with the user's font size setting.
        toastTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        currentToast.setView(toastLayout);

        // With stacking off, the previous non-stacking toast is cancelled and this one takes its
        // place. Toasts made while stacking was on are never tracked.
        if (!stackToasts) {
            if (CustomToast.currentToast != null)
                CustomToast.currentToast.cancel();
            CustomToast.currentToast = currentToast;
        }

        return currentToast;
    }

}
