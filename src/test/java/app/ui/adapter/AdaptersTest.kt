/*
 * Drives four RecyclerView adapters and the reminder time formatter inside a real RecyclerView
 * under Robolectric. Each test fills an adapter and sets a listener that appends one string per
 * callback to the shared events list. It then lays the list out at a fixed screen size so view
 * holders are bound, reads row texts, performs clicks, and compares the recorded event order.
 * setUp initializes AppUtils with the themed context before every test, and the reminder test
 * later reads a value back through AppUtils.
 */
package app.ui.adapter

import ads.facebook.AppUtils
import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads3.DateUtils
import app.model.FileExportModel
import app.model.GoogleDrive
import app.model.reminder.ReminderModel
import app.model.reminder.TimeReminderModel
import com.firemobile.writediary.notes.lite.R
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.api.client.util.DateTime
import com.lorneza.dinotelites.base.GlobalApp
import com.lorneza.dinotelites.model.Diary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdaptersTest {
    /**
     * Wraps the application in AppTheme_Default so row layouts inflate with that theme and color
     * lookups resolve against it.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_Default)
    /**
     * JUnit creates a new instance for each test method, so this list starts empty in every test.
     */
    private val events = ArrayList<String>()

    @Before
    fun setUp() = AppUtils.init(context)

    /**
     * Runs one measure and layout pass immediately; without it no view holders are bound and row()
     * would hit a null holder.
     */
    private fun layOut(adapter: RecyclerView.Adapter<*>): RecyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        this.adapter = adapter
        relayOut()
    }

    private fun RecyclerView.relayOut() {
        // An exact 1080x1920 size gives every row used in these tests room to be bound in the same
        // pass.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /**
     * Only finds holders bound by the last layout pass; the !! throws for a position that was not
     * laid out.
     */
    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun diaryRowsShowTitleAndDateAndReportTheirDiary() {
        // Assigned before layOut so any code reading GlobalApp.context while binding gets the
        // themed context.
        GlobalApp.context = context
        // The day, month and year set here are what the three date views must show, with the day
        // zero-padded to two digits and the month abbreviated.
        val time = Calendar.getInstance().apply { set(2021, Calendar.MARCH, 7, 10, 0) }.timeInMillis
        val adapter = DiaryAdapter()
        // The second diary has no title or description, which exercises the "(No title)" fallback.
        adapter.diaries = arrayListOf(Diary(_id = 1, _createdTime = time, _title = "Trip", _describe = "By the sea"), Diary(_id = 2, _createdTime = time))
        adapter.listener = object : DiaryAdapter.DiaryClickListener {
            override fun onItemClick(data: Diary, pos: Int) { events += "open ${data.id} $pos" }
            override fun onItemLongClick(data: Diary, pos: Int) { events += "long ${data.id} $pos" }
        }
        val list = layOut(adapter)
        val first = list.row(0)
        assertEquals(listOf("Trip", "By the sea", "07", "Mar", "2021"), listOf(R.id.tv_title_diary, R.id.tv_content_diary, R.id.tv_day_diary, R.id.tv_month_diary, R.id.tv_year_diary).map { first.text(it) })
        assertEquals("(No title)", list.row(1).text(R.id.tv_title_diary))
        list.row(1).performClick()
        list.row(1).performLongClick()
        // A second layout pass lets any rebind caused by the long press take effect before the
        // backgrounds are read.
        list.relayOut()
        assertEquals(listOf("open 2 1", "long 2 1"), events)
        // the long-pressed row is highlighted, the others keep the background
        assertEquals(ContextCompat.getColor(context, R.color.colorBackgroundItem), (list.row(1).background as ColorDrawable).color)
        assertEquals(ContextCompat.getColor(context, R.color.colorBackground), (list.row(0).background as ColorDrawable).color)
    }

    @Test
    fun exportRowsShowNameDateSizeAndReportTheirOwnFile() {
        // Fixed epoch milliseconds; the expected detail text below uses the same SimpleDateFormat
        // pattern in the default zone, so the check does not depend on the host time zone.
        val time = 1_600_000_000_000L
        val adapter = FileExportAdapter()
        // Sizes are in bytes: row 1's 5000 bytes is 4.88 KB and must show as "4kb", so the size is
        // truncated, not rounded.
        adapter.addItems(arrayListOf(FileExportModel("/x/a.csv", "a.csv", 2048, time), FileExportModel("/x/b.txt", "b.txt", 5000, time)))
        adapter.listener = object : FileExportAdapter.FileActionListener {
            override fun onFileClick(data: FileExportModel, pos: Int) { events += "open ${data.name} $pos" }
            override fun onShareClick(data: FileExportModel, pos: Int) { events += "share ${data.name} $pos" }
            override fun onDeleteClick(data: FileExportModel, pos: Int) { events += "delete ${data.name} $pos" }
        }
        val list = layOut(adapter)
        val row = list.row(1)
        assertEquals("b.txt", row.text(R.id.tv_file_title))
        assertEquals(SimpleDateFormat("yyyy/MM/dd hh:mm aa").format(Date(time)) + " 4kb", row.text(R.id.tv_file_detail))
        // Clicks go to the lnItem container and the share and delete icons, not the row view, and
        // each must report its own row's file and position, including delete on row 0.
        row.findViewById<View>(R.id.lnItem).performClick()
        row.findViewById<View>(R.id.iv_share_export).performClick()
        list.row(0).findViewById<View>(R.id.iv_delete_export).performClick()
        assertEquals(listOf("open b.txt 1", "share b.txt 1", "delete a.csv 0"), events)
    }

    @Test
    fun reminderRowsShowTimeAndSwitchAndReportTheirPosition() {
        val adapter = ReminderAdapter()
        // The third TimeReminderModel value selects AM (0) or PM (1), as the formatter test shows,
        // so 10, 15, 1 reads "10:15 PM".
        adapter.reminders = arrayListOf(ReminderModel(TimeReminderModel(9, 0, 0), true), ReminderModel(TimeReminderModel(10, 15, 1), false))
        adapter.listener = object : ReminderAdapter.ReminderListener {
            override fun onReminderClick(pos: Int, item: TimeReminderModel) { events += "click $pos ${item.hour}" }
            override fun onReminderLongClick(position: Int) { events += "long $position" }
            override fun onReminderSwitched(isChecked: Boolean, pos: Int, item: TimeReminderModel) { events += "switch $isChecked $pos ${item.hour}" }
        }
        val list = layOut(adapter)
        val second = list.row(1)
        assertEquals("10:15 PM", second.text(R.id.txt_time_reminder))
        assertTrue(list.row(0).findViewById<SwitchMaterial>(R.id.switch_reminder).isChecked)
        assertFalse(second.findViewById<SwitchMaterial>(R.id.switch_reminder).isChecked)
        second.performClick()
        second.performLongClick()
        // Setting isChecked in code fires the switch's change listener, which must notify with the
        // new state, set enabled in the adapter's list and save it under KEY_LIST_REMINDER, as the
        // next three assertions check.
        second.findViewById<SwitchMaterial>(R.id.switch_reminder).isChecked = true
        assertEquals(listOf("click 1 10", "long 1", "switch true 1 10"), events)
        assertEquals(true, adapter.reminders[1].enabled)
        assertTrue(AppUtils.getString("KEY_LIST_REMINDER", "").isNotEmpty())

        // a rebind after the list changed must not replay the old switch state into the listener
        events.clear()
        // Row 0's switch is still checked from the first reminder; binding the new disabled
        // reminder flips it to false, and that flip must not reach the listener.
        adapter.updateReminders(arrayListOf(ReminderModel(TimeReminderModel(8, 0, 0), false)))
        list.relayOut()
        assertFalse(list.row(0).findViewById<SwitchMaterial>(R.id.switch_reminder).isChecked)
        assertEquals(emptyList<String>(), events)
    }

    @Test
    fun reminderTimeIsTwoDigitsWithAmOrPm() {
        // Hour and minute are zero-padded to two digits, and hour 12 with the PM flag stays 12.
        assertEquals("07:05 AM", DateUtils.formatTimeReminder(context, TimeReminderModel(7, 5, 0)))
        assertEquals("12:30 PM", DateUtils.formatTimeReminder(context, TimeReminderModel(12, 30, 1)))
        assertEquals("10:09 AM", DateUtils.formatTimeReminder(context, TimeReminderModel(10, 9, 0)))
    }

    @Test
    fun driveRowsShowDateAndSizeAndReportTheirBackup() {
        val created = 1_600_000_000_000L
        // 3 * 1024 + 5 = 3077 bytes must read "3 KB", so the remainder is dropped; the created
        // time is wrapped in the Google API client's DateTime.
        val adapter = DriveAdapter(arrayListOf(GoogleDrive(id = "f1", size = 3 * 1024 + 5, createdTime = DateTime(created)), GoogleDrive(id = "f2", size = 100, createdTime = DateTime(created))))
        adapter.listener = object : DriveAdapter.DriveListener {
            override fun onDriveLongClick(position: Int, id: String) { events += "long $position $id" }
            override fun onDriveClick(id: String) { events += "tap $id" }
        }
        val list = layOut(adapter)
        // The expected text is Date.toString() of the same instant, so it follows the host's
        // default zone just as the row does.
        assertEquals(Date(created).toString(), list.row(0).text(R.id.txtName))
        assertEquals("3 KB", list.row(0).text(R.id.txtSize))
        list.row(1).performClick()
        list.row(1).performLongClick()
        // A tap reports only the backup id, while a long press also reports the position.
        assertEquals(listOf("tap f2", "long 1 f2"), events)
    }
}
