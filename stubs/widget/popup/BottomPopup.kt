// Stand-in for the bottom popup base library (not served): a PopupWindow built from a layout, shown at the bottom, dimming behind.
package widget.popup

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

abstract class BottomPopup<T : BottomPopup<T>> {
    var popupContext: Context? = null
    var customView: View? = null
    var layoutResId = 0
    var width = ViewGroup.LayoutParams.WRAP_CONTENT
    var height = ViewGroup.LayoutParams.WRAP_CONTENT
    var focusable = true
    var outsideTouchable = true
    var dimAmount = 0f
    var contentView: View? = null
    var popup: PopupWindow? = null

    /** Sets the fields above before the window is built. */
    protected open fun configurePopup() {}

    /** Called once the content view exists. */
    protected open fun onViewCreated(view: View?, bottomPopup: T?) {}

    /** Builds the window without showing it; later calls keep the first one. */
    @Suppress("UNCHECKED_CAST")
    fun build(): T {
        if (popup == null) {
            configurePopup()
            val view = customView ?: LayoutInflater.from(popupContext).inflate(layoutResId, null, false)
            contentView = view
            popup = PopupWindow(view, width, height, focusable).apply {
                isOutsideTouchable = outsideTouchable
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            onViewCreated(view, this as T)
        }
        return this as T
    }

    /** Shows the popup at the bottom of the activity window that popupContext belongs to. */
    fun show(): T {
        val result = build()
        var activity = popupContext
        while (activity is ContextWrapper && activity !is Activity) activity = activity.baseContext
        val parent = (activity as? Activity)?.window?.decorView ?: return result
        popup!!.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
        val root = popup!!.contentView.rootView
        val params = root.layoutParams as? WindowManager.LayoutParams
        if (dimAmount > 0f && params != null) {
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            params.dimAmount = dimAmount
            (popupContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager).updateViewLayout(root, params)
        }
        return result
    }
}
