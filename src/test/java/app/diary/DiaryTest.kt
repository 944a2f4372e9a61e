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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
}
