/*
 * Handles tag events from TagView while writing a diary. Selecting a tag deletes it, renumbers the
 * rest and reports the new count. Edit actions either return focus with the keyboard or add a new
 * tag view.
 */
package app.diary

import android.text.Editable
import app.tagview.TagView
import ads.config.CoroutineUtils

class TagEditListener(
  private val fragment: WriteDiaryFragment
) : TagView.TagViewListener() {

  override fun onTagSelected(index: Int) {
    fragment.mBinding.lnListTag.apply {
      removeViewAt(index)
      tagViews.removeAt(index)
      // Each view's tag is reset to its new position; with tags 0 to 3, removing 1 gives the old 2
      // and 3 the tags 1 and 2.
      if (tagViews.isNotEmpty()) for (i in index until tagViews.size) {
        tagViews[i].tag = i
      }
      tagCountListener?.onTagCountChanged(tagViews.size)
      invalidate()
    }
    fragment.hideToolbars()
    CoroutineUtils.hideKeyboard(fragment.requireActivity())
  }

  override fun onEditStarted() {
    CoroutineUtils.showKeyboard(fragment.requireActivity())
  }

  override fun onEditAction(isBack: Boolean) {
    if (isBack) {
      fragment.mBinding.lnListTag.requestFocus()
      CoroutineUtils.showKeyboard(fragment.requireActivity())
    } else {
      fragment.addTagView()
    }
  }

  override fun onTextEdited(editable: Editable?, index: Int) {
    // Do nothing
  }

}
