/*
 * Formats stored times for display. It gives a date in the default time zone with a
 * locale-dependent pattern, and a reminder's hour and minute, zero-padded, with an am or pm label
 * from resources.
 */
package app.ads3

import android.annotation.SuppressLint
import android.content.Context
import ads.facebook.AppUtils as CommonUtils
import app.model.reminder.TimeReminderModel
import com.firemobile.writediary.notes.lite.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class DateUtils {
    companion object {

        @JvmStatic
        @SuppressLint("SimpleDateFormat")
        fun formatDate(time: Long): String {
            val now = Date()
            if (time != 0L) now.time = time

            val dateFormat : SimpleDateFormat = if (CommonUtils.isVietnameseLocale()) {
                SimpleDateFormat("dd/MM/yyy")
            } else {
                SimpleDateFormat("yyyy/MM/dd")
            }

            dateFormat.timeZone = TimeZone.getDefault()
            return dateFormat.format(now)
        }

        @JvmStatic
        fun formatTimeReminder(context: Context, timeReminderModel: TimeReminderModel) : String {
            val am = context.resources.getString(R.string.am)
            val pm = context.resources.getString(R.string.pm)
            var hour = timeReminderModel.hour
            val minute = timeReminderModel.minute

            if (timeReminderModel.amPm == 0) {

                return if (hour < 10) {
                    if (minute < 10) {
                        "0$hour:0$minute $am"
                    } else "0$hour:$minute $am"
                } else {
                    if (minute < 10) {
                        "$hour:0$minute $am"
                    } else "$hour:$minute $am"
                }
            } else {

                return if (hour < 10) {
                    if (minute < 10) {
                        "0$hour:0$minute $pm"
                    } else "0$hour:$minute $pm"
                } else {
                    if (minute < 10) {
                        "$hour:0$minute $pm"
                    } else "$hour:$minute $pm"
                }
            }
        }
    }
}
