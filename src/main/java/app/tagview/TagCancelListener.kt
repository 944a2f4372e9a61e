/*
 * Click handler for a TagView's cancel icon. Unless the view is read-only, it marks the view
 * canceled and reports the Int position held in the view's tag.
 */
package app.tagview

import android.view.View
import app.ui.Logger

class TagCancelListener(val tagView: TagView) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!tagView.readOnly) {
            Logger.taggedInfoLog(tagView.logTag , "onClick Cancel button with position = ${tagView.tag as Int}")
            tagView.canceled = true
            tagView.onClickTagView?.onTagSelected(tagView.tag as Int)
        }
    }
}
