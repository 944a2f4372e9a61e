/*
 * Dialog base using the ThemeDialog style, with no title bar and a transparent window background;
 * both are set in init, before any content is set.
 */
package ads.inflate

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import com.firemobile.writediary.notes.lite.R

open class TransparentDialog(context: Context) : Dialog(context, R.style.ThemeDialog) {
    init {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
