/*
 * Arms exact one-shot wake-up alarms that broadcast to AlarmReceiver, and posts the reminder
 * notification built from a custom layout. scheduleDefaultAlarm reads the default time from
 * AppUtils storage, turns it into the next future instant and arms request code 1002.
 * runAlarmWithTime does the same for a caller-given time and request code without touching
 * storage, and cancelAlarm removes such an alarm by rebuilding a matching PendingIntent.
 * showNotification creates the channel on Android 8.0+, keeps its builder in the shared builder
 * field and posts notification 102.
 */
package app.notification

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import ads.facebook.AppUtils
import app.model.reminder.TimeReminderModel
import app.ui.Logger
import com.firemobile.writediary.notes.lite.R
import com.google.gson.Gson
import com.lorneza.dinotelites.base.GlobalApp
import com.lorneza.dinotelites.receiver.AlarmReceiver
import com.lorneza.dinotelites.ui.activities.SplashActivity
import java.util.Calendar
import java.util.Date

object NotificationHelper {
    /**
     * Last builder made by showNotification; it stays null until that method first runs.
     */
    var builder: NotificationCompat.Builder? = null
    /**
     * Assigned only in showNotification; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notificationManager: NotificationManager

    /** Called by GlobalApp at every start: arms the daily default reminder (storing 7:45 AM if none). */
    fun init() {
        scheduleDefaultAlarm()
    }

    /**
     * AlarmManager matches alarms by request code plus Intent.filterEquals, so this cancels the
     * alarm runAlarmWithTime set with the same requestCode, since both use AlarmReceiver and the
     * action KEY_CANCEL_ALARM. The default alarm uses another action, so passing 1002 here does
     * not match it.
     */
    fun cancelAlarm(context: Context, requestCode: Int) {
        Logger.errorLog("NotificationHelper", "cancelAlarm: $requestCode")
        val alarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
        val intent = Intent(context, AlarmReceiver::class.java)
        intent.action = "KEY_CANCEL_ALARM"
        val sender = PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        alarmManager!!.cancel(sender)
    }

    /**
     * Sets one exact alarm, not a repeating one; calling again reuses code 1002 and the same
     * intent, so the earlier alarm is replaced rather than doubled.
     */
    fun scheduleDefaultAlarm() {
        val now = Date()

        val calendar = Calendar.getInstance()
        // Starting from now keeps today's date; only the time-of-day fields are overwritten below.
        calendar.time = now
        val reminderModelJson = AppUtils.getString("KEY_REMINDER_DEFAULT", "")
        if (TextUtils.equals(reminderModelJson, "")) {
            // HOUR is the 12-hour field (0–11). Because HOUR and AM_PM are set after the date,
            // Calendar resolves the time from them rather than from HOUR_OF_DAY.
            calendar[Calendar.HOUR] = 7
            calendar[Calendar.MINUTE] = 45
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            calendar[Calendar.AM_PM] = Calendar.AM
            val timeReminderModel = TimeReminderModel(
                7, 45,
                Calendar.AM
            )
            // Seeds storage so later runs take the else branch and read this time back.
            AppUtils.putString("KEY_REMINDER_DEFAULT", Gson().toJson(timeReminderModel))
        } else {
            val reminder = Gson().fromJson(reminderModelJson, TimeReminderModel::class.java)
            reminder?.let {
                // The modulo maps a stored 12 to HOUR 0, so hour 12 with PM resolves to 12:00
                // noon; hours 0–11 pass through unchanged.
                calendar[Calendar.HOUR] = it.hour % 12
                calendar[Calendar.MINUTE] = it.minute
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0
                calendar[Calendar.AM_PM] = it.amPm
            }

            val timeReminderModel = TimeReminderModel(reminder.hour, reminder.minute, reminder.amPm)
            // Rewrites the parsed values unreduced, so a stored hour of 12 stays 12.
            AppUtils.putString("KEY_REMINDER_DEFAULT", Gson().toJson(timeReminderModel))
        }

        // At 9:00 AM with a 7:45 AM target, the time has passed, so one INTERVAL_DAY (86,400,000
        // ms) is added and the alarm fires at 7:45 tomorrow. At 6:00 AM it fires today.
        val schedule = if (System.currentTimeMillis() > calendar.timeInMillis) {
            calendar.timeInMillis + AlarmManager.INTERVAL_DAY
        } else {
            calendar.timeInMillis
        }

        // Uses the application context, so callers need not pass a Context.
        val alarmManager =
            GlobalApp.getAppContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(GlobalApp.getAppContext(), AlarmReceiver::class.java)
        intent.action = "KEY_RUN_ALARM_DEFAULT"
        Logger.debugLog("notification", schedule.toString() + "")
        // FLAG_UPDATE_CURRENT reuses any existing PendingIntent for code 1002 and this intent,
        // updating it in place instead of making a new one.
        val sender = PendingIntent.getBroadcast(
            GlobalApp.getAppContext(),
            1002,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        // From Android 6.0, setExactAndAllowWhileIdle lets the alarm fire during Doze; older
        // versions use setExact. RTC_WAKEUP counts wall-clock time and wakes the device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, schedule, sender)
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, schedule, sender)
        }
    }

    /**
     * Each distinct requestCode gives an independent alarm, and reusing one replaces its earlier
     * alarm; nothing is read from or written to storage.
     */
    fun runAlarmWithTime(timeReminderModel: TimeReminderModel, requestCode: Int) {
        val now = Date()

        val calendar = Calendar.getInstance()
        calendar.time = now
        // Accepts 24-hour input: hour 15 becomes HOUR 3, so 3:00 PM needs amPm set to PM, because
        // the hour alone does not choose AM or PM.
        calendar[Calendar.HOUR] = timeReminderModel.hour % 12
        calendar[Calendar.MINUTE] = timeReminderModel.minute
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        calendar[Calendar.AM_PM] = timeReminderModel.amPm

        Logger.errorLog(
            "NotificationHelper",
            "runAlarmWithTime: " + timeReminderModel.hour + " -- " + timeReminderModel.minute + " -- " + timeReminderModel.amPm + " -- " + requestCode
        )

        val schedule = if (System.currentTimeMillis() > calendar.timeInMillis) {
            calendar.timeInMillis + AlarmManager.INTERVAL_DAY
        } else {
            calendar.timeInMillis
        }

        val alarmManager =
            GlobalApp.getAppContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(GlobalApp.getAppContext(), AlarmReceiver::class.java)
        // This action and the AlarmReceiver target match what cancelAlarm rebuilds.
        intent.action = "KEY_CANCEL_ALARM"
        Logger.debugLog("notification", schedule.toString() + "")
        val sender = PendingIntent.getBroadcast(
            GlobalApp.getAppContext(),
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, schedule, sender)
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, schedule, sender)
        }
    }

    /**
     * Must run before anything reads notificationManager, since this is the only place it is
     * assigned.
     */
    fun showNotification(context: Context) {
        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val remoteViews = RemoteViews(
            context.packageName,
            R.layout.layout_notification
        )

        // This channel id must equal the one created for Android 8.0+ below, or the notification
        // has no channel there.
        val mBuilder =
            NotificationCompat.Builder(context, "NOTIFICATION_CHANEL_ID")

        val intent = Intent(context, SplashActivity::class.java)
        intent.putExtra("EXTRA_GOTO_MAIN", true)
        intent.putExtra("EXTRA_ID", 101L)
        // NEW_TASK is required when starting an activity from a context that may not be an
        // Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // A random action makes each Intent differ under filterEquals, so each call with request
        // code 101 gets a fresh PendingIntent instead of updating the earlier one.
        intent.action = Math.random().toString()
        val pendingIntent = PendingIntent.getActivity(
            context, 101, intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        mBuilder.setContentIntent(pendingIntent)

        mBuilder.setSmallIcon(R.drawable.ic_noti_small)
        mBuilder.color = ContextCompat.getColor(context, R.color.colorPrimary)
        mBuilder.priority = NotificationCompat.PRIORITY_MAX
        mBuilder.setDefaults(0)
        // Light on and off periods, 5000 ms each.
        mBuilder.setLights(Color.BLUE, 5000, 5000)
        mBuilder.setAutoCancel(true)
        // This replaces the 0 set just above, so only vibration follows the system default.
        mBuilder.setDefaults(Notification.DEFAULT_VIBRATE)
        // The RemoteViews layout stands in for the standard template as the collapsed content.
        mBuilder.setContent(remoteViews)
        mBuilder.setCustomContentView(remoteViews)
        builder = mBuilder

        // Creating a channel whose id already exists does not reset the importance the user chose.
        // On Android 8.0+ the channel's importance, not the builder priority, governs how the
        // notification alerts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = context.getString(R.string.app_name)
            val description = context.getString(R.string.app_name)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel =
                NotificationChannel("NOTIFICATION_CHANEL_ID", name, importance)
            channel.description = description
            notificationManager.createNotificationChannel(channel)
        }
        if (builder != null) {
            builder?.build()
        }

        // The fixed id 102 makes each call replace the previous reminder notification instead of
        // stacking a new one.
        notificationManager.notify(
            102,
            if (builder != null) builder!!.build() else null
        )

        Logger.infoLog("Create success notification")
    }
}
