package app.diary

import ads.facebook.AppUtils
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DiaryTest {
    private val app: Context get() = RuntimeEnvironment.getApplication()

    private fun idle(seconds: Long = 5) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** First run seeds the moods and the welcome diary; then home opens as on a later launch. */
    private fun home(): MainActivity {
        Robolectric.buildActivity(SplashActivity::class.java, Intent(app, SplashActivity::class.java)).setup()
        idle()
        AppUtils.putBoolean("SHARF_FIRST_OPEN_APP", false)
        return Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get().also { idle() }
    }

    private fun tap(view: View, wait: Boolean = true) {
        val now = SystemClock.uptimeMillis()
        val x = view.width / 2f
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        if (wait) idle()
    }

    private fun titles(main: MainActivity): List<String> {
        val list = main.findViewById<RecyclerView>(R.id.rv_diary_main)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_title_diary).text.toString() }
    }

    private fun drawer(main: MainActivity, entry: Int) {
        tap(main.findViewById(R.id.iv_nav_main))
        tap(main.findViewById(entry))
    }

    /** Lets work on the IO dispatcher finish, running the main looper meanwhile. */
    private fun await(done: () -> Boolean) {
        repeat(100) { if (done()) return; Thread.sleep(50); idle(1) }
    }

    private fun diaries() = Realm.getDefaultInstance().where(Diary::class.java).findAll()

    @Test
    fun writeADiaryFromHome() {
        val main = home()
        main.findViewById<View>(R.id.fb_add_diary).performClick()
        idle()
        val write = main.currentFragment as WriteDiaryFragment
        val b = write.binding
        b.edtTitle.setText("Trip")
        (b.edtBody.getChildAt(0) as EditText).setText("Sunny day")
        tap(b.btnFavorite)
        tap(b.btnTag, wait = false)
        (b.lnListTag.getChildAt(0) as TagView).edtTag.apply { setText("travel"); clearFocus() }
        tap(main.findViewById(R.id.lnSave))

        assertTrue(main.currentFragment is app.home.ui.HomeFragment)
        assertEquals(listOf(app.getString(R.string.title_template_diary_default), "Trip"), titles(main))
        val saved = diaries().single { it.title == "Trip" }
        assertTrue(saved.body.contains("Sunny day"))
        assertTrue(saved.favorite)
        assertEquals(listOf("travel"), saved.listTag!!.map { it.name })
        assertEquals(2, diaries().size)
    }

    @Test
    fun openAndDeleteDiariesFromHome() {
        val main = home()
        val list = main.findViewById<RecyclerView>(R.id.rv_diary_main)
        list.getChildAt(0).performClick()
        idle()
        val detail = main.currentFragment as DiaryDetailFragment
        assertEquals(app.getString(R.string.title_template_diary_default), detail.mBinding.edtTitle.text.toString())
        assertTrue(detail.mBinding.edtBody.contentAsHTML.isNotEmpty())
        main.onBackPressed()
        idle()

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
        assertEquals(1, favourites.mBinding.hashtagList.adapter!!.itemCount)
        main.onBackPressed()
        idle()

        main.findViewById<RecyclerView>(R.id.rv_diary_main).getChildAt(0).performClick()
        idle()
        tap((main.currentFragment as DiaryDetailFragment).mBinding.imgFavorite)
        assertFalse(diaries().single().favorite)
        main.onBackPressed()
        idle()
        drawer(main, R.id.ll_favorite_nav)
        val empty = main.currentFragment as HashtagFragment
        assertEquals(0, empty.mBinding.hashtagList.adapter!!.itemCount)
        assertTrue(empty.mBinding.emptyHashtagLayout.visibility == View.VISIBLE)
    }

    @Test
    fun exportTxtAndCsvWritesFilesAndListsThem() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = home()
        drawer(main, R.id.ll_export_nav)
        val export = main.currentFragment as ExportFilesFragment
        val dir = export.viewModel.exportDir
        for (row in listOf(R.id.rl_export_txt, R.id.rl_export_csv)) {
            tap(main.findViewById(row))
            tap(main.findViewById(R.id.tv_export_file))
            await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_ok)?.isShown == true }
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok))
        }
        val files = dir.listFiles()!!.associateBy { it.extension }
        assertTrue(files.getValue("txt").readText().contains(app.getString(R.string.title_template_diary_default)))
        val csv = files.getValue("csv").readLines()
        assertEquals("id,time,favorite,mood,title,content", csv[0])
        assertTrue(csv[1].startsWith("1,") && csv[1].contains(",true,"))
        assertEquals(2, export.mBinding.exportList.adapter!!.itemCount)
    }

    @Test
    fun paintingIsHandedToTheDiary() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = home()
        main.findViewById<View>(R.id.fb_add_diary).performClick()
        idle()
        val write = main.currentFragment as WriteDiaryFragment
        tap(write.binding.btnPaint)
        val paint = main.currentFragment as PaintFragment
        val canvas = paint.mBinding.drawingCanvas
        val now = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 90f))
            canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, x, 0))
        tap(paint.mBinding.layoutToolbar.findViewById(R.id.imgToolbarSave))
        assertTrue(main.currentFragment is WriteDiaryFragment)
        await { write.viewModel.unsavedImagePaths.isNotEmpty() }
        val path = write.viewModel.unsavedImagePaths.single()
        assertTrue(File(path).length() > 0)
        assertTrue(write.binding.edtBody.contentAsHTML.contains(path))
    }
}
