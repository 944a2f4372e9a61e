package common.utils

import ads.facebook.AppUtils
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.View
import androidx.core.content.ContextCompat

/** The screen's metrics, as the tag views scale their icons against them. */
fun getScreenMetrics(): DisplayMetrics = AppUtils.getSystemDisplayMetrics()

fun Context.getDrawableById(id: Int): Drawable? = ContextCompat.getDrawable(this, id)

fun View.setViewBackground(drawable: Drawable?) {
    background = drawable
}
