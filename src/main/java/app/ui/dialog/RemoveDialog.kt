/*
 * Builds a title-less delete sheet from the dialog_remove layout on a transparent window, anchored
 * to the bottom at full width. The same style supplies both the theme and the window animation. A
 * click on the container goes to a DialogClickDismisser holding this dialog.
 */
package app.ui.dialog

import ads.facebook.getSystemDisplayMetrics
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import com.firemobile.writediary.notes.lite.R

class RemoveDialog(context: Context): Dialog(context, R.style.DialogThemeRemove) {

    @JvmField var listener : OnRemoveListener? = null

    init {
        // Must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        setContentView(R.layout.dialog_remove)

        val imgDelete = findViewById<ImageView>(R.id.imgDialogDelete)

        val windowLP = window!!.attributes
        windowLP.gravity = Gravity.BOTTOM
        windowLP.windowAnimations = R.style.DialogThemeRemove
        windowLP.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Reassigning attributes applies the edited gravity, animation and width to the window.
        window!!.attributes = windowLP

        findViewById<LinearLayout>(R.id.rl_container_remove).setOnClickListener(DialogClickDismisser(this))

        imgDelete.layoutParams.apply {
            // A 720-px-wide screen gives a 42-px square icon (720*64/1080).
            val size = getSystemDisplayMetrics().widthPixels * 64 / 1080
            width = size
            height = size
        }
    }

    interface OnRemoveListener{
        fun onRemoveConfirm()
    }

}
