/*
 * Tests the reminder screen. It covers the default daily reminder and a list of extra reminders,
 * each backed by an AlarmManager alarm read through Robolectric's shadow. alarm finds an alarm by
 * the request code of its PendingIntent and renders it as the action plus hour:minute. stored
 * decodes the reminder list kept as JSON under an AppUtils key. pick drives the dialog's three
 * wheels, whose positions are hour − 1, the minute and Calendar.AM (0) or Calendar.PM (1). Some
 * checks run before any screen opens, when the default alarm is already armed.
 */
package app.reminder

import app.idle
import app.tap
import ads.facebook.AppUtils
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.reminder.ReminderModel
import app.model.reminder.TimeReminderModel
import app.reminder.ui.ReminderFragment
import app.ui.dialog.ReminderDialog
import app.ui.dialog.RemoveDialog
import com.firemobile.writediary.notes.lite.R
import com.google.gson.Gson
import com.lorneza.dinotelites.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    private val app: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Read afresh on each access, so it lists the alarms scheduled at that moment.
     */
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms



    /** The alarm under [code] as "action HH:mm" (hour of day), checked to be the next such time; null when none is armed. */
    private fun alarm(code: Int): String? = alarms.singleOrNull { shadowOf(it.operation).requestCode == code }?.let {
        // The trigger must fall between now and one day ahead, so each alarm targets the next
        // occurrence of its time.
        assertTrue(it.triggerAtMs - System.currentTimeMillis() in 0..AlarmManager.INTERVAL_DAY)
        val at = Calendar.getInstance().apply { timeInMillis = it.triggerAtMs }
        "%s %02d:%02d".format(shadowOf(it.operation).savedIntent.action, at[Calendar.HOUR_OF_DAY], at[Calendar.MINUTE])
    }

    private fun openReminders(): MainActivity {
        AppUtils.putBoolean("SHARF_FIRST_OPEN_APP", false)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        idle()
        tap(main.findViewById(R.id.iv_nav_main))
        tap(main.findViewById(R.id.ll_reminder_nav))
        assertTrue(main.currentFragment is ReminderFragment)
        return main
    }

    /** Sets the open reminder dialog's wheels and taps its Add or Update button. */
    private fun pick(hour: Int, minute: Int, amPm: Int, add: Boolean) = (ShadowDialog.getLatestDialog() as ReminderDialog).mBinding.run {
        // Position is hour − 1, so hour 12 sits at position 11.
        wheelHour.setSelectedItemPosition(hour - 1, false)
        wheelMinute.setSelectedItemPosition(minute, false)
        wheelAmPm.setSelectedItemPosition(amPm, false)
        tap(if (add) btnAddReminder else btnUpdateReminder)
    }

    /**
     * Decodes the JSON array stored under KEY_LIST_REMINDER into a list.
     */
    private fun stored() = Gson().fromJson(AppUtils.getString("KEY_LIST_REMINDER", ""), Array<ReminderModel>::class.java).toList()

    @Test
    fun startArmsTheDailyDefaultAndTheScreenChangesIt() {
        // Before any screen opens, the default reminder is already armed at 07:45 under request
        // code 1002.
        assertEquals("KEY_RUN_ALARM_DEFAULT 07:45", alarm(1002))
        val main = openReminders()
        val shown = main.findViewById<TextView>(R.id.txtDefaultTime)
        assertEquals("Remind me every day at 07:45 AM", shown.text.toString())

        tap(main.findViewById(R.id.ll_reminder_default))
        pick(12, 30, Calendar.AM, add = false)
        // 12 AM is half past midnight, not noon
        assertEquals("KEY_RUN_ALARM_DEFAULT 00:30", alarm(1002))
        // Stored as hour 12, minute 30 and 0, the value of Calendar.AM.
        assertEquals(TimeReminderModel(12, 30, 0), Gson().fromJson(AppUtils.getString("KEY_REMINDER_DEFAULT", ""), TimeReminderModel::class.java))
        assertEquals("Remind me every day at 12:30 AM", shown.text.toString())
    }

    @Test
    fun addEditToggleAndDeleteAReminder() {
        val main = openReminders()
        val list = main.findViewById<RecyclerView>(R.id.rv_reminder)
        fun row() = list.getChildAt(0).findViewById<TextView>(R.id.txt_time_reminder).text.toString()

        tap(main.findViewById(R.id.btn_add_reminder))
        pick(12, 15, Calendar.PM, add = true)
        assertEquals("12:15 PM", row())
        // 12:15 PM is stored as (12, 15, 1) and enabled, and is armed under request code 0 at
        // 12:15 on the 24-hour clock.
        assertEquals(listOf(ReminderModel(TimeReminderModel(12, 15, 1), true)), stored())
        assertEquals("KEY_CANCEL_ALARM 12:15", alarm(0))

        list.getChildAt(0).performClick(); idle()
        pick(9, 5, Calendar.AM, add = false)
        assertEquals("09:05 AM", row())
        // Editing the row re-arms code 0 at the new time.
        assertEquals("KEY_CANCEL_ALARM 09:05", alarm(0))

        list.getChildAt(0).findViewById<View>(R.id.switch_reminder).performClick(); idle()
        assertEquals(listOf(ReminderModel(TimeReminderModel(9, 5, 0), false)), stored())
        // Switching the row off keeps it stored but disabled, and leaves no alarm under code 0.
        assertNull(alarm(0))

        list.getChildAt(0).performLongClick(); idle()
        (ShadowDialog.getLatestDialog() as RemoveDialog).findViewById<View>(R.id.rl_container_remove).performClick(); idle()
        assertEquals(0, list.childCount)
        assertEquals(emptyList<ReminderModel>(), stored())
    }

    @Test
    fun duplicatesAreRefusedRowEditsKeepTheDefaultAndDeleteShiftsAlarms() {
        val main = openReminders()
        val add = main.findViewById<View>(R.id.btn_add_reminder)
        // 07:45 AM duplicates the default, so it is refused with the repeat-time toast; the dialog
        // stays open, and the next pick adds 08:00 AM.
        tap(add); pick(7, 45, Calendar.AM, add = true)
        assertEquals(app.getString(R.string.text_reminder_repeat_time), ShadowToast.getTextOfLatestToast())
        pick(8, 0, Calendar.AM, add = true)
        tap(add); pick(8, 0, Calendar.AM, add = true)
        assertEquals("Reminders repeat time", ShadowToast.getTextOfLatestToast())
        tap(add); pick(9, 0, Calendar.PM, add = true)
        // Two reminders remain; 9 PM is kept as hour 9 with the PM flag.
        assertEquals(listOf(8, 9), stored().map { it.time!!.hour })

        tap(main.findViewById(R.id.ll_reminder_default))
        // The default dialog is opened and exited without a change before a row is edited.
        tap((ShadowDialog.getLatestDialog() as ReminderDialog).mBinding.btnExitReminder)
        val list = main.findViewById<RecyclerView>(R.id.rv_reminder)
        list.getChildAt(0).performClick(); idle()
        pick(8, 10, Calendar.AM, add = false)
        assertEquals(TimeReminderModel(8, 10, 0), stored()[0].time)
        // Editing the first row to 08:10 changes only that row; the default alarm stays at 07:45.
        assertEquals("KEY_RUN_ALARM_DEFAULT 07:45", alarm(1002))

        list.getChildAt(0).performLongClick(); idle()
        (ShadowDialog.getLatestDialog() as RemoveDialog).findViewById<View>(R.id.rl_container_remove).performClick(); idle()
        // After the 08:10 row is deleted, the 9 PM reminder is armed under code 0 and nothing
        // remains under code 1.
        assertEquals("KEY_CANCEL_ALARM 21:00" to null, alarm(0) to alarm(1))
    }

    @Test
    fun justAfterMidnightTheAddDialogOpensOnTwelveAm() {
        val zone = TimeZone.getDefault()
        // ms is the time elapsed since midnight UTC. Past noon, the offset day − ms pushes local
        // time forward to the next midnight; otherwise −ms pulls it back. For example, 15:00 UTC
        // gives ms = 54,000,000, and the offset of 32,400,000 (+9 h) makes it 00:00 locally.
        val ms = (System.currentTimeMillis() % AlarmManager.INTERVAL_DAY).toInt()
        TimeZone.setDefault(SimpleTimeZone(if (ms > AlarmManager.INTERVAL_DAY / 2) AlarmManager.INTERVAL_DAY.toInt() - ms else -ms, "00:00 now"))
        // The original zone is restored in finally, so later tests are unaffected.
        try {
            tap(openReminders().findViewById(R.id.btn_add_reminder))
            val wheels = (ShadowDialog.getLatestDialog() as ReminderDialog).mBinding
            // Position 11 is hour 12, paired with AM.
            assertEquals(11 to Calendar.AM, wheels.wheelHour.currentItemPosition to wheels.wheelAmPm.currentItemPosition)
        } finally { TimeZone.setDefault(zone) }
    }

    @Test
    fun alarmShowsTheNotificationAndArmsTheNext() {
        // Stores one enabled reminder at 6:00 PM before the alarm fires.
        AppUtils.putString("KEY_LIST_REMINDER", Gson().toJson(listOf(ReminderModel(TimeReminderModel(6, 0, 1), true))))
        val alarmManager = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // At start exactly one alarm is scheduled, the default one; its PendingIntent is cancelled
        // with the manager and then sent by hand, as if it had fired.
        val fired = alarms.single().operation!!
        alarmManager.cancel(fired)
        fired.send(); idle()

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Firing posts notification 102 and re-arms the default alarm for the next 07:45.
        assertEquals(102, shadowOf(manager).activeNotifications.single().id)
        assertEquals("KEY_RUN_ALARM_DEFAULT 07:45", alarm(1002))

        // Sending the cancel-alarm action to the receiver arms the stored reminder at 18:00 under
        // code 0.
        app.sendBroadcast(Intent("KEY_CANCEL_ALARM").setClassName(app, "com.lorneza.dinotelites.receiver.AlarmReceiver")); idle()
        assertEquals("KEY_CANCEL_ALARM 18:00", alarm(0))
    }
}
