package app.model.reminder

/**
 * Both fields are nullable, so a null switch is distinct from false.
 */
data class ReminderModel(var timeReminderModel: TimeReminderModel? = null, var switch: Boolean? = null)
