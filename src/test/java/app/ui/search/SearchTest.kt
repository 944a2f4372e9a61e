/*
 * Exercises the search screen against a Realm seeded with two diaries, only one of them tagged
 * "trip". Each test reaches the screen through the drawer's manage-tag entry. It then uses the
 * search box, the history chips in flowDiary or the tag chips in flowTag, and checks the titles
 * listed by HashtagFragment together with the History records stored in Realm. tap sends a real
 * down and up touch at the view's centre, then runs the main looper so posted work and fragment
 * changes finish before the assertions.
 */
package app.ui.search

import ads.facebook.AppUtils
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.diary.list.HashtagFragment
import app.tagview.SearchTagView
import com.firemobile.writediary.notes.lite.R
import com.lorneza.dinotelites.MainActivity
import com.lorneza.dinotelites.base.GlobalApp
import com.lorneza.dinotelites.model.Diary
import com.lorneza.dinotelites.model.History
import com.lorneza.dinotelites.model.Tag
import com.lorneza.dinotelites.ui.custom_view.FlowLayout
import io.realm.Realm
import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private lateinit var main: MainActivity
    /**
     * A getter, so each use asks Realm for an instance with the app's configuration; the !! fails
     * if GlobalApp has built none.
     */
    private val realm get() = Realm.getInstance(GlobalApp.instance.mRealmConfiguration!!)

    /**
     * Advances the paused main looper by five seconds of virtual time, running everything posted
     * or delayed within it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

    private fun tap(id: Int) {
        val view = main.findViewById<View>(id)
        val now = SystemClock.uptimeMillis()
        // The down and up events are 50 ms apart at the view's centre, so they pass through the
        // view's touch listeners, which performClick would bypass.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.width / 2f, view.height / 2f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, view.width / 2f, view.height / 2f, 0))
        idle()
    }

    private fun openSearch() {
        tap(R.id.iv_nav_main)
        tap(R.id.ll_manage_tag_nav)
        assertTrue(main.currentFragment is SearchFragment)
    }

    /**
     * Casts every child to SearchTagView, so the flow layout must hold only chips.
     */
    private fun chips(id: Int) = main.findViewById<FlowLayout>(id).let { flow -> (0 until flow.childCount).map { flow.getChildAt(it) as SearchTagView } }
    private fun chipText(chip: View) = chip.findViewById<TextView>(R.id.txtTag).text.toString()

    private fun results(): List<String> {
        assertTrue(main.currentFragment is HashtagFragment)
        val list = main.findViewById<RecyclerView>(R.id.rv_hashtag)
        // Reads attached children only, so it lists the rows currently laid out rather than the
        // whole adapter.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_title_diary).text.toString() }
    }

    @Before
    fun start() {
        AppUtils.putBoolean("SHARF_FIRST_OPEN_APP", false)
        // copyToRealmOrUpdate matches on the primary key, so seeding in every test overwrites the
        // records instead of duplicating them.
        realm.executeTransaction {
            it.copyToRealmOrUpdate(Diary(_id = 1, _title = "Beach day", _body = "sand", _listTag = RealmList<Tag>().apply { add(Tag("trip")) }))
            it.copyToRealmOrUpdate(Diary(_id = 2, _title = "Office", _body = "meetings"))
        }
        main = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        idle()
    }

    @Test
    fun searchFindsDiariesAndKeepsTheQueryInHistory() {
        openSearch()
        // An empty box must show the search_edt_empty toast instead of searching.
        tap(R.id.imgSearch)
        assertEquals(main.getString(R.string.search_edt_empty), ShadowToast.getTextOfLatestToast())
        // The upper-case query must still match "Beach day", and History stores it exactly as
        // typed.
        main.findViewById<TextView>(R.id.edtSearch).text = "BEACH"
        tap(R.id.imgSearch)
        assertEquals(listOf("Beach day"), results())
        assertEquals(listOf("BEACH"), realm.where(History::class.java).findAll().map { it.content })

        // Backs out twice, then reopens search from the drawer so the history chip is built from
        // the stored record.
        main.onBackPressed(); main.onBackPressed(); idle()
        openSearch()
        val history = chips(R.id.flowDiary).single()
        assertEquals("BEACH", chipText(history))
        // Re-running a query from its history chip must list the same result without adding a
        // second History record.
        history.performClick(); idle()
        assertEquals(listOf("Beach day"), results())
        assertEquals(1, realm.where(History::class.java).findAll().size)
    }

    @Test
    fun tagChipListsTheDiariesWithThatTag() {
        openSearch()
        val tag = chips(R.id.flowTag).single()
        assertEquals("trip", chipText(tag))
        tag.performClick(); idle()
        assertEquals(listOf("Beach day"), results())
    }

    @Test
    fun moreLessAndDeleteHistory() {
        // Thirty History records with ids 1 to 30, enough chips to fill more than three rows.
        realm.executeTransaction { r -> (1..30L).forEach { r.copyToRealmOrUpdate(History(it, "search $it", it, true)) } }
        openSearch()
        val flow = main.findViewById<FlowLayout>(R.id.flowDiary)
        val more = main.findViewById<TextView>(R.id.txtMoreDiary)
        assertEquals(30, flow.childCount)
        // The toggle switches maxRows between 1000 with the less label and 3 with the more label.
        assertTrue(flow.getRowsCount() > 3 && more.visibility == View.VISIBLE)
        tap(R.id.txtMoreDiary)
        assertEquals(main.getString(R.string.text_less) to 1000, more.text.toString() to flow.maxRows)
        tap(R.id.txtMoreDiary)
        assertEquals(main.getString(R.string.text_more) to 3, more.text.toString() to flow.maxRows)

        // Clearing history must empty the chips, show the imgNoHistory placeholder and delete
        // every History record.
        tap(R.id.txtDeleteHistoryDiary)
        assertEquals(0, flow.childCount)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.imgNoHistory).visibility)
        assertEquals(0, realm.where(History::class.java).findAll().size)
    }
}
