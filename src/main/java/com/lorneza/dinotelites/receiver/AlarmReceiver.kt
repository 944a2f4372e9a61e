package com.lorneza.dinotelites.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ads.facebook.AppUtils
import app.model.reminder.ReminderModel
import app.notification.NotificationHelper
import com.google.gson.Gson

/**
 * Receives the reminder alarms that NotificationHelper arms: posts the reminder notification, then
 * arms the next one for the action the alarm was sent with (alarms are one-shot).
 */
class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        NotificationHelper.showNotification(context)
        when (intent.action) {
            "KEY_RUN_ALARM_DEFAULT" -> NotificationHelper.scheduleDefaultAlarm()
            // List alarms carry no extras: re-arm every enabled stored reminder under its index.
            "KEY_CANCEL_ALARM" -> {
                val json = AppUtils.getString("KEY_LIST_REMINDER", "")
                if (json.isEmpty()) return
                Gson().fromJson(json, Array<ReminderModel>::class.java).forEachIndexed { index, reminder ->
                    val time = reminder.time
                    if (reminder.enabled == true && time != null) {
                        NotificationHelper.runAlarmWithTime(time, index)
                    }
                }
            }
        }
    }
}
