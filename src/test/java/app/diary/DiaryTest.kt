/*
 * Drives the diary app end to end under Robolectric, working the screens through taps, clicks and
 * the back key. Each test first launches the splash screen once, which creates the moods and a
 * single welcome diary, and then opens the main screen. Every action is followed by advancing the
 * main looper, so that posted work and fragment transactions settle before the test asserts.
 * Assertions read both the on-screen lists and the Realm store, so each check covers what is shown
 * and what is saved. Every main screen a test opens is recorded so it can be torn down after that
 * test.
 */
package app.diary

import ads.facebook.AppUtils
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.text.Editable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.tagview.TagView
import com.firemobile.writediary.notes.lite.R
import com.lorneza.dinotelites.MainActivity
import com.lorneza.dinotelites.model.Diary
import com.lorneza.dinotelites.ui.activities.SplashActivity
import io.realm.Realm
import android.Manifest
import app.diary.dialog.ExportFilesFragment
import app.diary.list.HashtagFragment
import app.home.ui.HomeFragment
import com.github.irshulx.Editor
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import app.data.seed.DiaryCreateTransaction
import app.data.seed.MoodSeeder
import android.content.pm.PackageManager
import org.robolectric.shadows.ShadowEnvironment
import android.os.Environment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DiaryTest {
    /**
     * A getter rather than a stored value, so each access returns the application Robolectric set
     * up for the current test.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Advances the paused main looper by simulated time, five seconds by default, so delayed
     * posts, animations and fragment commits run; the thread itself does not sleep.
     */
    private fun idle(seconds: Long = 5) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** First run seeds the moods and the welcome diary; then home opens as on a later launch. */
    private fun home(): MainActivity {
        // setup() drives create, start and resume; the idle that follows lets the splash screen's
        // delayed work and first-run seeding complete.
        Robolectric.buildActivity(SplashActivity::class.java, Intent(app, SplashActivity::class.java)).setup()
        idle()
        // Clearing the first-open flag makes the main screen opened next skip the first-run path.
        AppUtils.putBoolean("SHARF_FIRST_OPEN_APP", false)
        return open()
    }

    /**
     * Holds every controller built by open so closeScreens can tear them down; a test that calls
     * open twice leaves two entries here.
     */
    private val opened = mutableListOf<ActivityController<MainActivity>>()

    /**
     * The controller is recorded before setup, so it is torn down even if setup throws; the
     * trailing idle lets the first fragment appear.
     */
    private fun open() = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).also { opened.add(it) }.setup().get().also { idle() }

    /** Screens left open would still take the EventBus events of the next test. */
    @After
    fun closeScreens() = opened.forEach { runCatching { it.pause().stop().destroy() } }

    /**
     * Sends a real down/up touch pair at the view's centre instead of performClick, so touch
     * listeners and the view's own click handling both see it; wait = false leaves posted work
     * pending for the caller.
     */
    private fun tap(view: View, wait: Boolean = true) {
        // Both events share one down time and the up is stamped 50 ms later, so the pair reads as
        // a short tap rather than a long press.
        val now = SystemClock.uptimeMillis()
        val x = view.width / 2f
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        if (wait) idle()
    }

    /**
     * Reads only the rows the RecyclerView has laid out as children, so rows outside the laid-out
     * area are missed; a list with no rows gives an empty result.
     */
    private fun titles(main: MainActivity): List<String> {
        val list = main.findViewById<RecyclerView>(R.id.rv_diary_main)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_title_diary).text.toString() }
    }

    /**
     * Opens the navigation drawer from its toolbar icon and then taps the given entry, idling
     * after each tap.
     */
    private fun drawer(main: MainActivity, entry: Int) {
        tap(main.findViewById(R.id.iv_nav_main))
        tap(main.findViewById(entry))
    }

    /** Lets work on the IO dispatcher finish, running the main looper meanwhile. */
    private fun await(done: () -> Boolean) {
        // Polls up to 100 times: it sleeps 50 ms of real time for background threads, then runs
        // one simulated second on the main looper. It returns as soon as done holds; after about
        // five real seconds it simply falls through and leaves the caller's assertions to fail.
        repeat(100) { if (done()) return; Thread.sleep(50); idle(1) }
    }

    /**
     * Runs a fresh query on the default Realm at each call, so counts reflect the latest committed
     * transactions.
     */
    private fun diaries() = Realm.getDefaultInstance().where(Diary::class.java).findAll()

    /** Writes a diary from the home FAB with a body, a favourite mark and one tag, and saves it. */
    private fun writeDiary(main: MainActivity, title: String, tag: String) {
        main.findViewById<View>(R.id.fb_add_diary).performClick()
        idle()
        // Read only after the idle, because the write fragment becomes current only once its
        // transaction has run.
        val b = (main.currentFragment as WriteDiaryFragment).binding
        b.edtTitle.setText(title)
        (b.edtBody.getChildAt(0) as EditText).setText("Sunny day")
        tap(b.btnFavorite)
        // Tapped without idling, so the tag row this adds is filled at once; the save tap
        // afterwards idles for both steps.
        tap(b.btnTag, wait = false)
        (b.lnListTag.getChildAt(0) as TagView).edtTag.apply { setText(tag); clearFocus() }
        // Saving returns to the home screen, as writeADiaryFromHome asserts.
        tap(b.layoutToolbar.findViewById(R.id.lnSave))
    }

    @Test
    fun writeADiaryFromHome() {
        val main = home()
        writeDiary(main, "Trip", "travel")
        assertTrue(main.currentFragment is app.home.ui.HomeFragment)
        // The seeded welcome diary is listed above the new one.
        assertEquals(listOf(app.getString(R.string.title_template_diary_default), "Trip"), titles(main))
        val saved = diaries().single { it.title == "Trip" }
        assertTrue(saved.body.contains("Sunny day"))
        assertTrue(saved.favorite)
        assertEquals(listOf("travel"), saved.listTag!!.map { it.name })
        // Two diaries: the seeded welcome diary plus this one.
        assertEquals(2, diaries().size)
    }

    @Test
    fun openAndDeleteDiariesFromHome() {
        val main = home()
        val list = main.findViewById<RecyclerView>(R.id.rv_diary_main)
        // Row 0 is the seeded welcome diary, which opens into its detail screen.
        list.getChildAt(0).performClick()
        idle()
        val detail = main.currentFragment as DiaryDetailFragment
        assertEquals(app.getString(R.string.title_template_diary_default), detail.mBinding.edtTitle.text.toString())
        assertTrue(detail.mBinding.edtBody.contentAsHTML.isNotEmpty())
        main.onBackPressed()
        idle()

        // A long press opens the remove dialog; confirming it deletes the only diary from both the
        // list and the store.
        list.getChildAt(0).performLongClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.rl_container_remove).performClick()
        idle()
        assertEquals(emptyList<String>(), titles(main))
        assertEquals(0, diaries().size)
    }

    @Test
    fun favouritesListFollowsTheDetailToggle() {
        val main = home()
        drawer(main, R.id.ll_favorite_nav)
        val favourites = main.currentFragment as HashtagFragment
        // At start only the seeded diary is marked favourite, so the favourites list has one row.
        assertEquals(1, favourites.mBinding.rvHashtag.adapter!!.itemCount)
        main.onBackPressed()
        idle()

        main.findViewById<RecyclerView>(R.id.rv_diary_main).getChildAt(0).performClick()
        idle()
        // The detail screen's favourite icon clears the mark in Realm itself, which the next line
        // checks without idling.
        tap((main.currentFragment as DiaryDetailFragment).mBinding.imgFavorite)
        assertFalse(diaries().single().favorite)
        main.onBackPressed()
        idle()
        drawer(main, R.id.ll_favorite_nav)
        val empty = main.currentFragment as HashtagFragment
        assertEquals(0, empty.mBinding.rvHashtag.adapter!!.itemCount)
        // With no favourites left, the empty-state view is shown.
        assertTrue(empty.mBinding.llHashtagEmpty.visibility == View.VISIBLE)
    }

    @Test
    fun exportTxtAndCsvWritesFilesAndListsThem() {
        // As on a device, the public Download folder lies inside external storage.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!.toPath())
        // Both storage permissions are granted up front so the export does not stop at a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = home()
        drawer(main, R.id.ll_export_nav)
        val export = main.currentFragment as ExportFilesFragment
        // The folder is read before exporting, so the listing below covers what the two exports
        // wrote.
        val dir = export.viewModel.exportDir
        // Each pass selects a format row, starts the export, waits for the background write to
        // show the result dialog's OK button, and then dismisses that dialog.
        for (row in listOf(R.id.rl_export_txt, R.id.rl_export_csv)) {
            tap(main.findViewById(row))
            tap(main.findViewById(R.id.tv_export_file))
            await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_ok)?.isShown == true }
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok))
        }
        // Keyed by extension, so each format is expected to produce one file; a second file with
        // the same extension would replace the first in the map.
        val files = dir.listFiles()!!.associateBy { it.extension }
        assertTrue(files.getValue("txt").readText().contains(app.getString(R.string.title_template_diary_default)))
        val csv = files.getValue("csv").readLines()
        assertEquals("id,time,favorite,mood,title,content", csv[0])
        // The seeded diary has id 1 and is a favourite, so its row starts with "1," and holds a
        // true field.
        assertTrue(csv[1].startsWith("1,") && csv[1].contains(",true,"))
        // The second comma-separated field is the time: a four-digit year, two-digit month and
        // day, hour:minute and one more non-space token. Splitting on commas also requires that
        // the time field contains no comma.
        assertTrue(csv[1].split(",")[1].matches(Regex("""\d{4}/\d\d/\d\d \d\d:\d\d \S+""")))
        val rows = export.mBinding.rvListExport
        // One row is listed per exported file.
        assertEquals(2, rows.adapter!!.itemCount)

        rows.getChildAt(0).findViewById<View>(R.id.iv_share_export).performClick()
        // The shadow records started activities instead of launching them; the share intent
        // arrives wrapped in a chooser, so the real intent is read from EXTRA_INTENT.
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        rows.getChildAt(0).findViewById<View>(R.id.lnItem).performClick()
        // Tapping the row itself opens the file for viewing, also through a chooser.
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        // The path is taken before deletion so the file can still be checked on disk afterwards.
        val first = File(export.fileItems[0].path)
        rows.getChildAt(0).findViewById<View>(R.id.iv_delete_export).performClick()
        idle()
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_file))
        assertFalse(first.exists())
        // Only the other export remains listed.
        assertEquals(1, rows.adapter!!.itemCount)
    }

    /** With storage granted, opens a new diary from the home FAB and its paint screen. */
    private fun openPaint(main: MainActivity): Pair<WriteDiaryFragment, PaintFragment> {
        // Storage is granted so the paint screen opens without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        main.findViewById<View>(R.id.fb_add_diary).performClick()
        idle()
        val write = main.currentFragment as WriteDiaryFragment
        tap(write.binding.btnPaint)
        // Both fragments are returned because the write fragment stays behind the paint screen and
        // later receives the drawing.
        return write to main.currentFragment as PaintFragment
    }

    @Test
    fun paintingIsHandedToTheDiary() {
        val main = home()
        val (write, paint) = openPaint(main)
        val canvas = paint.mBinding.drawingCanvas
        val now = SystemClock.uptimeMillis()
        // A down, move and up stroke from (10,10) through (60,60) to (90,90), dispatched straight
        // to the canvas so it has something to save.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 90f))
            canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, x, 0))
        tap(paint.mBinding.layoutToolbar.findViewById(R.id.imgToolbarSave))
        assertTrue(main.currentFragment is WriteDiaryFragment)
        // Saving writes the image off the main thread; its path appears in unsavedImagePaths once
        // the write has finished.
        await { write.viewModel.unsavedImagePaths.isNotEmpty() }
        val path = write.viewModel.unsavedImagePaths.single()
        assertTrue(File(path).length() > 0)
        // The body HTML refers to the image by the same path.
        assertTrue(write.binding.edtBody.contentAsHTML.contains(path))
    }

    @Test
    fun editADiaryFromItsDetail() {
        val main = home()
        main.findViewById<RecyclerView>(R.id.rv_diary_main).getChildAt(0).performClick()
        idle()
        val detail = main.currentFragment as DiaryDetailFragment
        // On the detail screen the toolbar's save slot opens the editor on this diary.
        tap(detail.mBinding.layoutToolbar.findViewById(R.id.lnSave))
        val write = main.currentFragment as WriteDiaryFragment
        assertEquals(detail.mBinding.edtBody.contentAsHTML, write.binding.edtBody.contentAsHTML)
        write.binding.edtTitle.setText("Edited")
        tap(write.binding.layoutToolbar.findViewById(R.id.lnSave))

        // Saving the edit returns to the same detail instance, which now shows the new title and
        // the stored body.
        assertTrue(main.currentFragment === detail)
        assertEquals("Edited", detail.mBinding.edtTitle.text.toString())
        assertEquals(diaries().single().body, detail.mBinding.edtBody.contentAsHTML)
        // Still exactly one diary, so editing updated the existing record instead of adding one.
        assertEquals(listOf("Edited"), diaries().map { it.title })
    }

    @Test
    fun aTagInTheDrawerListsItsDiaries() {
        val home = home()
        writeDiary(home, "Trip", "Travel")
        writeDiary(home, "Hike", "Travel")
        // A second main screen is opened, and its drawer lists the tag that both new diaries
        // share.
        val main = open()
        tap(main.findViewById(R.id.iv_nav_main))
        val tags = main.findViewById<ViewGroup>(R.id.manage_tag_layout)
        (0 until tags.childCount).map { tags.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_tag_name).text == "Travel" }.performClick()
        idle()
        val list = main.currentFragment as HashtagFragment
        // The toolbar title is the tag name prefixed with #.
        assertEquals("#Travel", list.mBinding.layoutToolbar.findViewById<TextView>(R.id.txtToolbarTitle).text.toString())
        // Only the two diaries tagged Travel are listed; the seeded diary is not.
        assertEquals(2, list.mBinding.rvHashtag.adapter!!.itemCount)
    }

    @Test
    fun closingANewDiaryWithoutSavingDropsItsDrawing() {
        val main = home()
        val (write, paint) = openPaint(main)
        // A single tap on the canvas is enough to produce a drawing file.
        tap(paint.mBinding.drawingCanvas)
        tap(paint.mBinding.layoutToolbar.findViewById(R.id.imgToolbarSave))
        await { write.viewModel.unsavedImagePaths.isNotEmpty() }
        val drawing = File(write.viewModel.unsavedImagePaths.single())
        assertTrue(drawing.exists())

        tap(write.binding.layoutToolbar.findViewById(R.id.imgClose))
        // The close dialog's left button discards the unsaved diary; this deletes its drawing and
        // adds no record.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnLeft))
        assertTrue(main.currentFragment is HomeFragment)
        assertFalse(drawing.exists())
        assertEquals(1, diaries().size)
    }

    @Test
    fun deleteFromTheFavouritesListAndFromTheDetail() {
        val main = home()
        writeDiary(main, "Trip", "travel")
        drawer(main, R.id.ll_favorite_nav)
        val favourites = (main.currentFragment as HashtagFragment).mBinding.rvHashtag
        favourites.getChildAt(0).performLongClick()
        idle()
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_container_remove))
        // One row and one diary remain, so removing from this list deletes the diary itself, not
        // only its favourite mark.
        assertEquals(1, favourites.adapter!!.itemCount)
        assertEquals(1, diaries().size)
        main.onBackPressed()
        idle()

        // Only the seeded diary is left, and it is row 0 of the home list.
        main.findViewById<RecyclerView>(R.id.rv_diary_main).getChildAt(0).performClick()
        idle()
        tap((main.currentFragment as DiaryDetailFragment).mBinding.imgDelete)
        // The right button confirms deletion, which returns to home with both the store and the
        // list empty.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnRight))
        assertTrue(main.currentFragment is HomeFragment)
        assertEquals(0, diaries().size)
        assertEquals(emptyList<String>(), titles(main))
    }

    @Test
    fun debugScreenGeneratesDiaries() {
        val main = home()
        main.findViewById<View>(R.id.fb_debug).performClick()
        idle()
        val debug = main.currentFragment as app.diary.create.DebugDataFragment
        // A size that is not a number is refused with a toast, and nothing is generated.
        debug.binding.edtDiary.setText("two")
        debug.binding.btnGen.performClick()
        idle()
        assertTrue(ShadowToast.showedToast("plz input size diary"))
        assertEquals(1, diaries().size)
        // Entering 2 adds two diaries to the seeded one, for three in total.
        debug.binding.edtDiary.setText("2")
        debug.binding.btnGen.performClick()
        idle()
        assertEquals(3, diaries().size)
        main.onBackPressed()
        idle()
        // Checked through the adapter's item count rather than laid-out children, so every item is
        // counted.
        assertEquals(3, main.findViewById<RecyclerView>(R.id.rv_diary_main).adapter!!.itemCount)
    }

    @Test
    fun exportOfADiaryWithoutMoodIsReportedAsFailed() {
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!.toPath())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = home()
        // Adds a second diary with id 2 and no mood; exporting in either format then fails.
        Realm.getDefaultInstance().executeTransaction { it.copyToRealmOrUpdate(Diary().apply { id = 2; title = "No mood" }) }
        drawer(main, R.id.ll_export_nav)
        for ((row, format) in listOf(R.id.rl_export_txt to "TXT", R.id.rl_export_csv to "CSV")) {
            // Reset so the toast this pass waits for is its own and not one left by the previous
            // pass.
            ShadowToast.reset()
            tap(main.findViewById(row))
            tap(main.findViewById(R.id.tv_export_file))
            await { ShadowToast.getTextOfLatestToast() != null }
            // The failure toast names the format in upper case, and no result dialog stays open.
            assertEquals("Export Files $format Failed", ShadowToast.getTextOfLatestToast())
            assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        }
    }

    @Test
    fun deniedStorageOffersRetryWithRationaleAndSettingsWithout() {
        val main = home()
        main.findViewById<View>(R.id.fb_add_diary).performClick()
        idle()
        val write = main.currentFragment as WriteDiaryFragment
        val storage = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Each pair sets whether Android would show a rationale, with the message expected in that
        // case: the plain denied message with a rationale, the remember variant without one.
        for ((rationale, message) in listOf(true to R.string.message_permission_denied, false to R.string.message_permission_denied_remember)) {
            shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(storage[0], rationale)
            // Feeds a denial of the write permission straight to the fragment's result callback
            // under request code 10001, skipping the system dialog.
            write.onRequestPermissionsResult(10001, storage, intArrayOf(PackageManager.PERMISSION_DENIED))
            idle()
            assertEquals(app.getString(message), ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        }
    }

    @Test
    fun theWelcomeDiarySeedsMissingMoodsAndTakesTheFirst() {
        // Runs the welcome-diary transaction directly on the seeder's Realm, without the splash
        // screen; the diary that results carries mood id 1.
        val seeder = MoodSeeder()
        seeder.realm.executeTransaction(DiaryCreateTransaction(seeder, app, java.util.Calendar.getInstance(), "<p>Hi</p>"))
        assertEquals(1L, diaries().single().mood!!.id)
    }

    @Test
    fun tappingASavedTagStartsItsEditWithTheCursorAtTheEnd() {
        val main = home()
        writeDiary(main, "Trip", "travel")
        // The saved diary is row 1, below the welcome diary, as in writeADiaryFromHome.
        main.findViewById<RecyclerView>(R.id.rv_diary_main).getChildAt(1).performClick()
        idle()
        tap((main.currentFragment as DiaryDetailFragment).mBinding.layoutToolbar.findViewById(R.id.lnSave))
        val tag = (main.currentFragment as WriteDiaryFragment).binding.lnListTag.getChildAt(0) as TagView
        val started = mutableListOf<Int>()
        // Replaces the tag's listener so the cursor position is recorded when editing begins.
        tag.onClickTagView = object : TagView.TagViewListener() {
            override fun onTagSelected(position: Int) {}
            override fun onEditStarted() { started += tag.edtTag.selectionStart }
            override fun onTextEdited(editable: Editable?, position: Int) {}
            override fun onEditAction(isBack: Boolean) {}
        }
        tag.findViewById<View>(R.id.lnRoot).performClick()
        // Editing started once, with the cursor after the sixth and last character of "travel".
        assertEquals(listOf("travel".length), started)
    }
}
