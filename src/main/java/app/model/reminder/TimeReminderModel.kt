package app.model.reminder

/**
 * NotificationHelper writes hour into Calendar.HOUR (12-hour) and amPm into Calendar.AM_PM.
 */
data class TimeReminderModel(var hour: Int, var minute: Int, var amPm: Int)
