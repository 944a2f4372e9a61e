/*
 * Keeps the theme picker in step with its pager. While scrolling, it shows the light preview's
 * background only when page 0 leads, and the dark preview's background otherwise. On selection it
 * records in owner.isDarkSelected whether the dark page is chosen. It also recolors the toolbar,
 * root, close icon and title to the default or night palette. It relies on owner.fragments holding
 * the light page at 0 and the dark page at 1.
 */
package app.ui.diary.owners

import android.graphics.PorterDuff
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.firemobile.writediary.notes.lite.R
import ads.facebook.getColorCompat

class ThemePageListener(
    val owner: ThemeFragment
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // position is the leading visible page, so during a swipe from light to dark it stays 0
        // until the dark page settles. For example, position 0 with an offset of 0.6 still counts
        // as the light page.
        val isLightPage = position == 0

        //Dark controller.
        val dark = owner.fragments[1].fragment as ThemeDarkFragment
        // The binding views are nullable, so each toggle is skipped when its view is absent.
        dark.mBinding.lnDarkBackground?.let {
            if (isLightPage) {
                dark.hideView(it)
            } else {
                dark.showView(it)
            }
        }

        //Light controller.
        val light = owner.fragments[0].fragment as ThemeLightFragment
        light.mBinding.lnBackground?.let {
            if (isLightPage) {
                light.showView(it)
            } else {
                light.hideView(it)
            }
        }
    }

    override fun onPageSelected(position: Int) {
        when (position) {
            // Page 0 clears the dark choice and applies the default colors, so the apply button
            // then saves Theme.DEFAULT.
            ThemeFragment.DEFAULT_PAGE_INDEX -> {
                owner.isDarkSelected = false
                val colorDefaultBackground = R.color.colorDefaultBackground
                owner
                    .mBinding
                    .layoutToolbar
                    .setBackgroundColor(
                        ContextCompat
                            .getColor(
                                owner.mBinding.layoutToolbar.context,
                                colorDefaultBackground
                            )
                    )
                owner.mBinding.rlRootTheme.setBackgroundColor(
                    ContextCompat
                        .getColor(
                            owner.mBinding.rlRootTheme.context,
                            colorDefaultBackground
                        )
                )

                //Navigation icon.
                val context = owner.requireContext()
                // SRC_IN keeps the icon's shape and replaces its color with the tint.
                owner.mBinding.layoutToolbar.findViewById<ImageView>(R.id.imgClose).setColorFilter(
                    ContextCompat.getColor(context, R.color.colorDefaultTextMain)
                    , PorterDuff.Mode.SRC_IN
                )

                //Title.
                owner.mBinding.layoutToolbar.findViewById<TextView>(R.id.txtToolbarTitle)
                    .setTextColor(
                        getColorCompat(
                            owner.requireContext(),
                            R.color.colorDefaultTextMain
                        )
                    )
            }
            // Page 1 sets the dark choice and applies the night colors; no other position changes
            // anything.
            1 -> {
                owner.isDarkSelected = true
                val colorNightBackground =
                    R.color.colorNightBackground
                owner
                    .mBinding
                    .layoutToolbar
                    .setBackgroundColor(
                        ContextCompat
                            .getColor(
                                owner
                                    .mBinding
                                    .layoutToolbar
                                    .context,
                                colorNightBackground
                            )
                    )
                owner.mBinding.rlRootTheme.setBackgroundColor(
                    ContextCompat
                        .getColor(
                            owner.mBinding.rlRootTheme.context,
                            colorNightBackground
                        )
                )

                //Navigation icon.
                val context = owner.requireContext()
                owner.mBinding.layoutToolbar.findViewById<ImageView>(
                    R.id.imgClose
                ).setColorFilter(
                    ContextCompat.getColor(context, R.color.colorNightTextMain)
                    , PorterDuff.Mode.SRC_IN
                )
                //Title.
                owner.mBinding.layoutToolbar.findViewById<TextView>(R.id.txtToolbarTitle).setTextColor(
                    getColorCompat(owner.requireContext(), R.color.colorNightTextMain)
                )
            }
        }
    }
}
