/*
 * Sizes a LinearLayout once, on its first global layout pass, using the whole display's metrics
 * rather than the parent's size.
 */
package app.iap

import android.content.res.Resources
import android.view.ViewTreeObserver
import android.widget.LinearLayout

class LayoutSizeListener(private val layout: LinearLayout) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // two thirds of the screen width, less 30 dp
        val params = layout.layoutParams
        val width = Resources.getSystem().displayMetrics.widthPixels
        // Integer division happens first, so 1080 px at density 3 gives 1080 / 3 * 2 - 90 = 630
        // px.
        params.width = width / 3 * 2 - (30 * Resources.getSystem().displayMetrics.density).toInt()
        params.height = Resources.getSystem().displayMetrics.heightPixels
        layout.layoutParams = params

        // only needed once
        layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
