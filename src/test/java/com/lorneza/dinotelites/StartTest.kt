/*
 * End-to-end checks of how the app starts and how the home screen behaves. Launches go through
 * SplashActivity, whose started intent decides the screen: the tutorial on first launch, otherwise
 * MainActivity, including when the launch comes from a reminder notification or a share. Further
 * tests cover the welcome diary, the home banner loaded through the app's Glide request manager,
 * each drawer entry opening its fragment with back returning home, and the exit dialog. Every test
 * except the first clears SHARF_FIRST_OPEN_APP before launching.
 */
package com.lorneza.dinotelites

import app.idle
import app.tap
import ads.facebook.AppUtils
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.backuprestore.BackupRestoreFragment
import app.diary.WriteDiaryFragment
import app.diary.dialog.ExportFilesFragment
import app.diary.list.HashtagFragment
import app.home.ui.HomeFragment
import app.notification.NotificationHelper
import app.reminder.ui.ReminderFragment
import app.security.lock.LockAppFragment
import app.ui.diary.owners.ThemeFragment
import app.ui.dialog.ExitAppDialog
import app.ui.GlideRequestManager
import app.ui.dialog.RemoveAdsDialog
import app.ui.search.SearchFragment
import com.bumptech.glide.Glide
import com.firemobile.writediary.notes.lite.R
import com.lorneza.dinotelites.model.Diary
import com.lorneza.dinotelites.ui.activities.SplashActivity
import com.lorneza.dinotelites.ui.fragments.tutorial.TipActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import io.realm.Realm
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * A getter, so each use returns the application of the running test.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()


    /** Launches the splash as the launcher (or a notification) does and returns the screen it opens. */
    private fun splash(intent: Intent = Intent(app, SplashActivity::class.java)): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        idle()
        // Returns the intent the splash started rather than an activity, so tests can check its
        // target and extras before building the main screen from it.
        return shadowOf(splash).nextStartedActivity
    }

    /**
     * Idles after setup so fragments and lists have loaded before the caller reads them.
     */
    private fun main(intent: Intent): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle() }


    private fun titles(main: MainActivity): List<String> {
        val list = main.findViewById<RecyclerView>(R.id.rv_diary_main)
        // Reads attached rows only.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_title_diary).text.toString() }
    }

    @Test
    fun firstLaunchShowsTheTutorialAndStartOpensHomeWithTheWelcomeDiary() {
        // The first-open flag is left unset here, so the splash must route to TipActivity.
        val next = splash()
        assertEquals(TipActivity::class.java.name, next.component?.className)
        val tip = Robolectric.buildActivity(TipActivity::class.java, next).setup().get()
        // Three taps on tvStart, then btn_tvStart, whose started intent is then used to build the
        // home screen.
        repeat(3) { tap(tip.findViewById(R.id.tvStart)) }
        tap(tip.findViewById(R.id.btn_tvStart))

        val home = main(shadowOf(tip).nextStartedActivity)
        assertTrue(home.currentFragment is HomeFragment)
        // Home must list exactly one diary with the default template title, and the first-open
        // flag must be saved as false.
        assertEquals(listOf(app.getString(R.string.title_template_diary_default)), titles(home))
        assertEquals(false, AppUtils.getBoolean("SHARF_FIRST_OPEN_APP", true))
    }

    @Test
    fun laterLaunchOpensHome() {
        AppUtils.putBoolean("SHARF_FIRST_OPEN_APP", false)
        val next = splash()
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(main(next).currentFragment is HomeFragment)
    }

    @Test
    fun homeLoadsTheSlideBannerThroughTheAppsGlideRequestManager() {
        AppUtils.putBoolean("SHARF_FIRST_OPEN_APP", false)
        val home = main(splash())
        // Glide.with must hand back the app's GlideRequestManager type.
        assertTrue(Glide.with(home) is GlideRequestManager)
        // ViewPager2's first child is its internal RecyclerView; a drawable on the first slide's
        // image view shows an image was set.
        val slides = home.findViewById<ViewPager2>(R.id.view_pager_slide_main).getChildAt(0) as RecyclerView
        assertNotNull(slides.getChildAt(0).findViewById<ImageView>(R.id.iv_item_view_pager).drawable)
    }

    @Test
    fun reminderNotificationOpensHome() {
        AppUtils.putBoolean("SHARF_FIRST_OPEN_APP", false)
        NotificationHelper.showNotification(app)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Takes the single posted notification's PendingIntent and reads back the Intent it would
        // send.
        val tapped = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent

        val next = splash(tapped)
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // The splash must forward EXTRA_ID 101 to main; the 0 default would show the extra was
        // lost.
        assertEquals(101L, next.getLongExtra("EXTRA_ID", 0))
        assertTrue(main(next).currentFragment is HomeFragment)
    }

    @Test
    fun sharedTextOpensTheWriterAndIsSavedInTheBody() {
        AppUtils.putBoolean("SHARF_FIRST_OPEN_APP", false)
        // EXTRA_GOTO_MAIN with shared text must open the writer, as the cast below requires.
        val share = Intent(app, SplashActivity::class.java).putExtra("EXTRA_GOTO_MAIN", true).putExtra("EXTRA_TEXT_SHARE", "Picnic by the river")
        val write = main(splash(share)).currentFragment as WriteDiaryFragment
        assertTrue(write.binding.edtBody.contentAsHTML.contains("Picnic by the river"))
        write.binding.edtTitle.setText("Picnic")
        // Saving goes through the toolbar's lnSave view, and the diary must then be stored in the
        // default Realm with the shared text in its body.
        tap(write.binding.layoutToolbar.findViewById(R.id.lnSave))
        // single fails unless exactly one stored diary has the title typed above.
        val saved = Realm.getDefaultInstance().where(Diary::class.java).findAll().single { it.title == "Picnic" }
        assertTrue(saved.body.contains("Picnic by the river"))
    }

    @Test
    fun eachDrawerEntryOpensItsScreen() {
        AppUtils.putBoolean("SHARF_FIRST_OPEN_APP", false)
        val main = main(splash())
        // Each drawer entry id paired with the fragment class it must open.
        val entries = mapOf<Int, Class<out Fragment>>(
            R.id.ll_theme_nav to ThemeFragment::class.java, R.id.ll_favorite_nav to HashtagFragment::class.java,
            R.id.ll_security_password_nav to LockAppFragment::class.java, R.id.ll_backup_restore_nav to BackupRestoreFragment::class.java,
            R.id.ll_reminder_nav to ReminderFragment::class.java, R.id.ll_export_nav to ExportFilesFragment::class.java,
            R.id.ll_manage_tag_nav to SearchFragment::class.java
        )
        for ((entry, screen) in entries) {
            tap(main.findViewById(R.id.iv_nav_main))
            // Each pass opens the drawer, taps the entry, checks the fragment and the closed menu,
            // then presses back, which must return to HomeFragment so the next pass starts from
            // home.
            assertTrue(main.rootNav!!.isMenuOpened)
            tap(main.findViewById(entry))
            assertEquals(screen, main.currentFragment?.javaClass)
            assertTrue(main.rootNav!!.isMenuClosed)
            main.onBackPressed()
            idle()
            assertTrue(main.currentFragment is HomeFragment)
        }
        tap(main.findViewById(R.id.iv_nav_main))
        // The remove-ads entry shows a RemoveAdsDialog instead of opening a fragment.
        tap(main.findViewById(R.id.ll_remove_ads_nav))
        assertTrue(ShadowDialog.getLatestDialog() is RemoveAdsDialog && ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun backOnHomeAsksToExit() {
        AppUtils.putBoolean("SHARF_FIRST_OPEN_APP", false)
        val main = main(splash())
        // Back on the home screen must show ExitAppDialog.
        main.onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog() is ExitAppDialog && ShadowDialog.getLatestDialog().isShowing)
    }
}
