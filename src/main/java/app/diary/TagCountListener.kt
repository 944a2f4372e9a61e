/*
 * Toggles two views by tag count: with no tags the red dot is hidden and the default tag row is
 * shown, and any tag reverses both.
 */
package app.diary

import com.lorneza.dinotelites.ui.custom_view.LinearTagViewLayout

internal class TagCountListener(private val fragment: WriteDiaryFragment) : LinearTagViewLayout.OnTagCountListener {
    override fun onTagCountChanged(count: Int) {
        if (count == 0) {
            fragment.hideView(fragment.mBinding.viewRedDot)
            fragment.showView(fragment.mBinding.lnTagDefault)
        } else {
            fragment.showView(fragment.mBinding.viewRedDot)
            fragment.hideView(fragment.mBinding.lnTagDefault)
        }
    }
}
