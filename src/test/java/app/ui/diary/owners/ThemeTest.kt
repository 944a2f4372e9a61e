/*
 * Switches MainActivity between the dark and default themes through the drawer's theme screen.
 * choose opens the drawer, opens the theme entry, selects a pager page, taps apply, and asserts
 * that the controller now holds a new activity instance. The test checks both the "theme"
 * preference saved through AppUtils and the style the recreated activity reports.
 */
package app.ui.diary.owners

import app.idle
import app.tap
import ads.facebook.AppUtils
import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.firemobile.writediary.notes.lite.R
import com.lorneza.dinotelites.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class ThemeTest {


    /**
     * Calls the activity's getThemeResId by name through ReflectionHelpers and returns the style
     * resource it reports.
     */
    private fun themeOf(main: MainActivity): Int = ReflectionHelpers.callInstanceMethod(main, "getThemeResId")

    /** Picks page [page] on the theme screen and applies it; returns the activity shown afterwards. */
    private fun choose(controller: ActivityController<MainActivity>, page: Int): MainActivity {
        val main = controller.get()
        tap(main.findViewById(R.id.iv_nav_main))
        tap(main.findViewById(R.id.ll_theme_nav))
        assertTrue(main.currentFragment is ThemeFragment)
        // Setting currentItem directly replaces a swipe; idle lets the pager settle before apply.
        // Per the assertions, page 1 gives NIGHT with AppTheme_Dark and page 0 gives DEFAULT with
        // AppTheme_Default.
        main.findViewById<ViewPager2>(R.id.pager).currentItem = page
        idle()
        tap(main.findViewById(R.id.tv_apply_theme))
        // Applying must recreate the activity, so callers continue with the returned instance, and
        // the next choose call starts from it through controller.get().
        assertNotSame(main, controller.get())
        return controller.get()
    }

    @Test
    fun darkThenLightThemeRecreatesMain() {
        AppUtils.putBoolean("SHARF_FIRST_OPEN_APP", false)
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup()
        idle()
        assertEquals(R.style.AppTheme_Default, themeOf(controller.get()))

        val dark = choose(controller, 1)
        assertEquals("NIGHT" to R.style.AppTheme_Dark, AppUtils.getString("theme", "") to themeOf(dark))

        val light = choose(controller, 0)
        assertEquals("DEFAULT" to R.style.AppTheme_Default, AppUtils.getString("theme", "") to themeOf(light))
    }
}
