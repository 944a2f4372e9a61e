/*
 * Nullable reminder time and enabled flag; @JvmField exposes both as plain Java fields.
 */
package app.model.reminder

data class ReminderModel(@JvmField var time: TimeReminderModel? = null, @JvmField var enabled: Boolean? = null)
