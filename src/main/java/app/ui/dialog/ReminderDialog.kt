/*
 * Lets the user pick a 12-hour reminder time on three wheels and reports it through
 * OnReminderListener. Wheel positions map directly to values: hour position p means hour p+1, and
 * minute and AM/PM positions equal their values. AM/PM order follows Calendar.AM_PM. Callers
 * choose the mode: setWheelsToNow, which also runs at construction, shows Add, while showSavedTime
 * shows Update and sets isEditing. onClick builds a TimeReminderModel from the current positions,
 * and only Exit dismisses the dialog.
 */
package app.ui.dialog

import ads.facebook.getSystemDisplayMetrics
import ads.facebook.setTouchListenerL
import ads.inflate.TransparentDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import app.ads2.ClickListener
import app.databinding.DialogShowReminderBinding
import app.model.reminder.TimeReminderModel
import app.ui.Logger
import com.firemobile.writediary.notes.lite.R
import java.text.DecimalFormat
import java.util.Calendar

open class ReminderDialog(context: Context) : TransparentDialog(context), ClickListener {

    var listener: OnReminderListener? = null
    lateinit var mBinding: DialogShowReminderBinding

    private val TAG = "ShowReminderDialog"
    /**
     * Set to true by showSavedTime and to false by setWheelsToNow; it picks which listener call
     * the Update button makes.
     */
    var isEditing = false
    /**
     * Passed to onReminderEdit; it stays -1 unless a caller sets it.
     */
    var editPosition = -1

    init {
        mBinding = DialogShowReminderBinding.inflate(LayoutInflater.from(this.context))

        val view = mBinding.root
        setContentView(view)

        val hours: MutableList<String> = arrayListOf()
        val hourFormat = DecimalFormat("00")
        // Positions 0..11 hold "01".."12" and there is no "00", so hour h sits at position h-1.
        for (i in 1..12) {
            hours.add(hourFormat.format(i))
        }
        mBinding.wheelHour.setData(hours)

        val minutes: MutableList<String> = arrayListOf()
        val minuteFormat = DecimalFormat("00")
        // Each position equals its minute, 0..59, so minutes map to positions with no offset.
        for (i in 0..59) {
            minutes.add(minuteFormat.format(i))
        }
        mBinding.wheelMinute.setData(minutes)


        // The order matters: AM at 0 and PM at 1 match the Calendar.AM_PM values that
        // setWheelsToNow uses directly as a position.
        fun initAmPmPicker (context: Context): MutableList<Any?> {
            val amPm: MutableList<Any?> = java.util.ArrayList()
            for (item in 0..1) {
                if (item == 0) {
                    amPm.add(context.resources.getString(R.string.am))
                }
                if (item == 1) {
                    amPm.add(context.resources.getString(R.string.pm))
                }

            }

            return amPm
        }

        mBinding.wheelAmPm.setData(initAmPmPicker(this.context))


        // Runs only after all three wheels have data, so the selected positions exist; it also
        // leaves Add visible and Update hidden.
        setWheelsToNow()

        mBinding.btnExitReminder.setTouchListenerL(this)
        mBinding.btnAddReminder.setTouchListenerL(this)
        mBinding.btnUpdateReminder.setTouchListenerL(this)

        mBinding.icTwoDialogReminder.apply {
            // A square icon, 32/1080 of screen width: 1080 px gives 32, and 720 px gives 21.
            val imageWidth = getSystemDisplayMetrics().widthPixels * 32 / 1080
            val imageHeight = imageWidth
            val params = layoutParams
            params.width = imageWidth
            params.height = imageHeight
        }
    }

    /**
     * Sets the wheel pickers to the given reminder time
     *
     * @param timeReminderModel Time of the reminder
     */
    fun showSavedTime (timeReminderModel: TimeReminderModel) {
        Logger.errorLog(TAG, "checkTimeDefault: " + timeReminderModel.hour + " -- " + timeReminderModel.minute + " -- " + timeReminderModel.amPm)
        isEditing = true
        val hour = timeReminderModel.hour
        // A 24-hour value over 12 drops 12 and then 1, so 15 becomes position 2 ("03"). Hours
        // built by onClick are 1..12 and take the else branch, so 12 becomes position 11.
        if (hour > 12) {
            mBinding.wheelHour.setSelectedItemPosition(hour - 1 - 12, false)
        } else {
            mBinding.wheelHour.setSelectedItemPosition(hour - 1, false)
        }
        mBinding.wheelMinute.setSelectedItemPosition(timeReminderModel.minute, false)
        // amPm is used as a wheel position, so it must be 0 or 1.
        mBinding.wheelAmPm.setSelectedItemPosition(timeReminderModel.amPm, false)
        mBinding.btnAddReminder.visibility = View.GONE
        mBinding.btnExitReminder.visibility = View.VISIBLE
        mBinding.btnUpdateReminder.visibility = View.VISIBLE
    }

    interface OnReminderListener{
        fun onReminderAdd(time: TimeReminderModel)
        fun onReminderEdit(time: TimeReminderModel, position: Int)
        fun onReminderUpdate(time: TimeReminderModel)
    }

    /**
     * Displays actual time to the wheel picker
     *
     */
    fun setWheelsToNow () {
        isEditing = false
        val calendar = Calendar.getInstance()
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minutes = calendar[Calendar.MINUTE]
        val amPm = calendar[Calendar.AM_PM]
        Logger.errorLog(TAG, "checkTimeWheelView: $hour -- $minutes -- $amPm")
        // HOUR_OF_DAY runs 0..23, so 17 becomes position 4 ("05"), and AM_PM selects PM.
        if (hour > 12) {
            mBinding.wheelHour.setSelectedItemPosition(hour - 1 - 12, false)
        } else {
            // Midnight (hour 0) is "12", position 11.
            mBinding.wheelHour.setSelectedItemPosition((hour + 11) % 12, false)
        }
        mBinding.wheelMinute.setSelectedItemPosition(minutes, false)
        mBinding.wheelAmPm.setSelectedItemPosition(amPm, false)
        mBinding.btnAddReminder.visibility = View.VISIBLE
        mBinding.btnExitReminder.visibility = View.VISIBLE
        mBinding.btnUpdateReminder.visibility = View.GONE
    }

    override fun onClick(view: View?, event: MotionEvent?) {
        when (view!!.id) {
            R.id.btn_add_reminder -> {
                // Add reports the picked time but leaves the dialog open; closing it is left to
                // Exit or to the caller.
                val hour = mBinding.wheelHour.currentItemPosition + 1
                val minutes = mBinding.wheelMinute.currentItemPosition
                val amPm = mBinding.wheelAmPm.currentItemPosition
                listener?.onReminderAdd(TimeReminderModel(hour, minutes, amPm))

            }
            R.id.btn_exit_reminder -> { // Exit the reminder showing dialog
                dismiss()
            }
            R.id.btn_update_reminder -> { // Update the reminder
                val hour = mBinding.wheelHour.currentItemPosition + 1
                val minutes = mBinding.wheelMinute.currentItemPosition
                val amPm = mBinding.wheelAmPm.currentItemPosition
                val reminder = TimeReminderModel(hour, minutes, amPm)
                // After showSavedTime, Update goes to onReminderUpdate; otherwise it goes to
                // onReminderEdit with editPosition.
                if (isEditing) {
                    listener?.onReminderUpdate(reminder)
                } else {
                    listener?.onReminderEdit(reminder, editPosition)
                }
            }
        }
    }
}
