/*
 * Data-binding adapter that lets layouts set an ImageView's picture from a Base64 string through
 * the imageBase64 attribute.
 */
package app.ads3

import android.graphics.BitmapFactory
import android.os.Build
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.databinding.BindingMethods
import java.util.Base64

@BindingMethods
object ImageBindingAdapter {
    @JvmStatic
    @BindingAdapter(value = ["imageBase64"])
    fun setImageFromBase64(img: ImageView, s: String?) {
        // Null or blank strings leave the current image untouched. On API 26 and up, the MIME
        // decoder skips line breaks and other characters outside the alphabet.
        if (!s.isNullOrBlank()) {
            val bytes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Base64.getMimeDecoder().decode(s)
            } else {
                android.util.Base64.decode(s, android.util.Base64.DEFAULT)
            }
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            img.setImageBitmap(bitmap)
        }
    }
}
