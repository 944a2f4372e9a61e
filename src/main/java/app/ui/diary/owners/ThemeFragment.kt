/*
 * Theme picker screen. It sets up the toolbar, the banner and a two-page pager holding the light
 * and dark previews, and opens on the page that matches the saved "theme" preference.
 * ThemePageListener, registered on the pager, reads the page fragments by index and updates
 * isDarkSelected as pages change. The apply button then saves the matching Theme name, posts
 * ValueHolder(8) on the default EventBus and pops the back stack.
 */
package app.ui.diary.owners

import android.content.res.Resources
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.ads2.ClickListener
import app.databinding.FragmentThemeBinding
import app.diary.task.ThemeViewModel
import app.model.ValueHolder
import app.model.type.ActionType
import app.model.type.Theme
import app.ui.adapter.ThemeAdapter
import ads.facebook.getString
import ads.facebook.putString
import ads.facebook.setTouchListenerL
import ads.inflate.BaseBindingFragment
import com.firemobile.writediary.notes.lite.R
import org.greenrobot.eventbus.EventBus

/**
 * A simple [BaseBindingFragment] subclass.
 */
class ThemeFragment : BaseBindingFragment<FragmentThemeBinding>(), ClickListener {

    companion object {
        /**
         * Index of the light page; ThemePageListener matches on it.
         */
        const val DEFAULT_PAGE_INDEX = 0
    }

    lateinit var pagerAdapter: ThemeAdapter

    var isDarkSelected: Boolean = false
    /**
     * Order matters here: index 0 must be ThemeLightFragment and index 1 ThemeDarkFragment,
     * because ThemePageListener casts them by position.
     */
    val fragments: ArrayList<FragmentHolder> = ArrayList()

    override fun setupViews(view: View) {
        val mainVM = ViewModelProvider(this).get(ThemeViewModel::class.java)

        //Set lifecycle.
        mBinding.setLifecycleOwner(FragmentLifecycleOwner(this))

        //Title.
        mBinding.layoutToolbar.findViewById<TextView>(R.id.txtToolbarTitle).text =
            resources.getString(R.string.theme_title)

        //Hide save layout.
        val layout = mBinding.layoutToolbar.findViewById<LinearLayout>(R.id.lnSave)
        hideView(layout)

        //Load banner.
        loadBanner(mBinding.layoutBanner, keyFirst)

        //Navigation icon.
        val imgClose = mBinding.layoutToolbar.findViewById<ImageView>(R.id.imgClose)
        resizeView(imgClose, 64, 64)

        //Add fragments.
        fragments.add(FragmentHolder(ThemeLightFragment()))
        fragments.add(FragmentHolder(ThemeDarkFragment()))

        //View pager adapter.
        pagerAdapter = ThemeAdapter(
            activity!!,
            fragments
        )

        //Local fields.
        val viewPager = mBinding.pager

        //Map them.
        viewPager.adapter = pagerAdapter
        viewPager.clipToPadding = false
        viewPager.clipChildren = false
        // Allows up to two pages on either side of the current one, so both previews stay created
        // while the user swipes.
        viewPager.offscreenPageLimit = 2

        //Select the page of the saved theme.
        val lastTheme = Theme.DEFAULT
        // Any stored value other than the DEFAULT name opens the dark page. For example, "NIGHT"
        // gives 1, while a missing value falls back to DEFAULT and gives 0.
        val currentPageIndex = if (getString("theme", lastTheme.name) != lastTheme.name) 1 else 0
        viewPager.setCurrentItem(currentPageIndex)

        // Seeded here because the page callback is registered further down, after this first
        // selection has already happened.
        isDarkSelected = currentPageIndex == 1

        val pageMarginPx =
            (Resources.getSystem().displayMetrics.density * 40).toInt()
        // The visible page aims at 1.4 times the pager height. A pager 600 px tall and 1080 px
        // wide gets 120 px of padding on each side. If that width doesn't fit, or the pager is
        // still unmeasured at 0 by 0, the 40 dp margin is used instead.
        val pagerWidth = (viewPager.height * 1.4F).toInt()
        val offsetPx = if (pagerWidth < viewPager.width) {
            (viewPager.width - pagerWidth) / 2
        } else {
            pageMarginPx
        }
        viewPager.setPadding(offsetPx, 0, offsetPx, 0)

        //Set the dots.
        mBinding.indicator.setViewPager(viewPager)

        //Listener for theme pager.
        viewPager.registerOnPageChangeCallback(ThemePageListener(this))

        //Listeners.
        imgClose.setTouchListenerL(this)
        mBinding.tvApplyTheme.setTouchListenerL(this)
    }

    override fun onClick(view: View?, event: MotionEvent?) {
        when (view?.id) {
            R.id.imgClose -> {
                activity?.supportFragmentManager?.popBackStack()
            }
            R.id.tv_apply_theme -> {

                if (isDarkSelected) {
                    trackAction(
                        ActionType.CHOOSE_DARK_THEME
                    )
                }

                //Apply the theme.
                getMainActivity()?.let {
                    val theme = (if (isDarkSelected) Theme.NIGHT else Theme.DEFAULT).name
                    putString("theme", theme)
                }

                //Must recreate the list to update the theme.
                EventBus.getDefault().post(ValueHolder(8))

                //Back to pre-screen.
                activity?.supportFragmentManager?.popBackStack()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_theme
}
