/*
 * Light theme preview page of the theme pager. It scales its preview image to the screen width,
 * and ThemePageListener shows or hides its lnBackground.
 */
package app.ui.diary.owners

import android.os.Bundle
import android.view.View
import com.firemobile.writediary.notes.lite.R
import ads.facebook.getSystemDisplayMetrics
import ads.inflate.BaseBindingFragment
import app.databinding.FragmentThemeLightBinding

/**
 * A simple [androidx.fragment.app.Fragment] subclass.
 */
class ThemeLightFragment : BaseBindingFragment<FragmentThemeLightBinding>() {

    override fun setupViews(view: View) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bind = mBinding
        val container = bind.ivThemeLight
        if (container != null) {
            val displayMetrics = getSystemDisplayMetrics()
            // Uses the same sizing as the dark page: 680/1080 of the screen width and a height at
            // 860:680, both truncated. For example, a 720 px screen gives 453 by 572.
            val computeWidth = displayMetrics.widthPixels * 680 / 1080
            val computeHeight = computeWidth * 860 / 680
            val containerLayoutParams = container.layoutParams
            containerLayoutParams.width = computeWidth
            containerLayoutParams.height = computeHeight
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_theme_light
}
