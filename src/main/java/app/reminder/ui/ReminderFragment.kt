/*
 * Shows the reminder settings screen: a list of timed reminders, a default reminder time, and the
 * dialogs that add, edit and remove them. Row events go to ReminderAdapterHandler and dialog
 * results go to ReminderEditHandler; both call back into this fragment's public fields and
 * methods. The list comes from the ViewModel through ReminderListObserver, which swaps in the rows
 * stored as JSON under KEY_LIST_REMINDER and makes reminders and the ViewModel's value the same
 * list. Each row's alarm id is its index, while the default alarm is cancelled under the fixed id
 * 1002.
 */
package app.reminder.ui

import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads2.ClickListener
import ads.facebook.AppUtils
import ads.inflate.BaseBindingFragment
import app.ads3.DateUtils
import app.databinding.FragmentReminderBinding
import app.diary.task.ReminderViewModel
import app.model.reminder.ReminderModel
import app.model.reminder.TimeReminderModel
import app.notification.NotificationHelper
import app.ui.Logger
import app.ui.adapter.ReminderAdapter
import app.ui.dialog.RemoveDialog
import app.ui.dialog.ReminderDialog
import com.firemobile.writediary.notes.lite.R
import com.google.gson.Gson

class ReminderFragment : BaseBindingFragment<FragmentReminderBinding>(),
    ClickListener {
    lateinit var viewModel: ReminderViewModel
    @JvmField var reminderAdapter: ReminderAdapter? = null
    var removeDialog: RemoveDialog? = null
    var reminderDialog: ReminderDialog? = null
    /**
     * Set to true by a confirmed removal in ReminderAdapterHandler.
     */
    @JvmField var reminderChanged = false
    val TAG = "ReminderFragment"
    /**
     * Replaced by ReminderListObserver with the ViewModel's list, so it stays empty until the
     * observer runs.
     */
    var reminders = ArrayList<ReminderModel>()
    /**
     * -1 means no row is selected; a long press stores the pressed position here.
     */
    @JvmField var selectedPosition = -1
    override fun getLayoutId(): Int = R.layout.fragment_reminder

    override fun setupViews(view: View) {
        viewModel = ViewModelProvider(this).get(ReminderViewModel::class.java)
        mBinding.lifecycleOwner = ReminderLifecycleOwner(this)
        removeDialog = RemoveDialog(activity!!)
        removeDialog?.setOnDismissListener(
            DialogDismissListener(this)
        )
        val rvLayoutManager =
            LinearLayoutManager(
                context
            )
        reminderAdapter = ReminderAdapter()
        mBinding.rvReminder.run {
            adapter = reminderAdapter
            isNestedScrollingEnabled = false
            layoutManager = rvLayoutManager
        }
        reminderAdapter?.listener = ReminderAdapterHandler(this)
        // The observer fills the list from storage and sets reminders. saveNewReminder and
        // updateReminderItem expect that list to be the ViewModel's value.
        viewModel.reminders.observe(
            this,
            ReminderListObserver(this)
        )
        mBinding.layoutToolbar.findViewById<LinearLayout>(R.id.lnSave).visibility = View.GONE
        mBinding.layoutToolbar.findViewById<TextView>(R.id.txtToolbarTitle).text =
            activity!!.getText(R.string.nav_set_schedule_reminder)
        // The default-time label is set only when a default has been stored; otherwise the
        // layout's own text stays.
        val defaultReminder = AppUtils.getString("KEY_REMINDER_DEFAULT", "")
        if (!TextUtils.equals(defaultReminder, "")) {
            val reminderTime =
                Gson().fromJson(defaultReminder, TimeReminderModel::class.java)
            if (reminderTime != null) {
                val hourText = DateUtils.formatTimeReminder(activity!!, reminderTime)
                mBinding.txtDefaultTime.text =
                    resources.getString(R.string.reminder_item_detail) + " " + hourText
            }
        }
        AppUtils.setTouchListenerL(mBinding.btnAddReminder, this)
        // An empty click listener makes the root clickable, so taps on blank space stop here
        // rather than reaching views underneath.
        mBinding.rootLayout.setOnClickListener { }
        AppUtils.setTouchListenerL(
            mBinding.layoutToolbar.findViewById<ImageView>(R.id.imgClose), this
        )
        AppUtils.setTouchListenerL(mBinding.llReminderDefault, this)

        val imageView = mBinding.layoutToolbar.findViewById<ImageView>(R.id.imgClose)
        resizeView(imageView, 64, 64)

        // One dialog instance is reused for every add, edit and default change;
        // ReminderAdapterHandler reconfigures it before showing it for a row.
        reminderDialog = ReminderDialog(activity!!).apply {
            listener = ReminderEditHandler(this@ReminderFragment)
        }
        loadBanner(mBinding.layoutAds, keyFirst)
    }

    override fun onClick(view: View?, event: MotionEvent?) {
        when (view!!.id) {
            R.id.ll_reminder_default -> {
                val defaultReminder = AppUtils.getString("KEY_REMINDER_DEFAULT", "")
                // With no stored default, the dialog opens at the fixed fallback time built here.
                // If parsing yields null, the wheels keep their previous values but the dialog
                // still opens.
                if (TextUtils.equals(defaultReminder, "")) {
                    val timeReminderModel = TimeReminderModel(7, 45, 0)
                    reminderDialog?.showSavedTime(timeReminderModel)
                } else {
                    val reminderTime =
                        Gson().fromJson(defaultReminder, TimeReminderModel::class.java)
                    if (reminderTime != null) {
                        reminderDialog?.showSavedTime(reminderTime)
                    }
                }
                reminderDialog?.show()
            }
            R.id.btn_add_reminder -> {
                reminderDialog?.apply {
                    // The wheels start at the current time for a new reminder.
                    setWheelsToNow()
                    show()
                }
            }
            R.id.imgClose -> activity?.supportFragmentManager?.popBackStack()
        }
    }

    fun saveNewReminder(timeReminderModel: TimeReminderModel) {
        // The add goes to the ViewModel's list, which is the same object as reminders once the
        // observer has run, so the adapter and the alarm id below see the new row.
        viewModel.reminders.value?.add(ReminderModel(timeReminderModel, true))
        reminderAdapter?.updateReminders(reminders)
        // The new row is last, so its alarm id is the new last index: with two rows already, the
        // third gets id 2.
        NotificationHelper.runAlarmWithTime(timeReminderModel, reminders.size - 1)
        reminderDialog?.dismiss()
    }

    /**
     * Returns true only when the given list has reminders and none of them has the given time;
     * shows a toast and returns false on a match.
     */
    fun isNewTime(reminders: ArrayList<ReminderModel>, timeReminderModel: TimeReminderModel): Boolean {
        var noRepeat = false
        for (reminder in reminders) {
            val time = reminder.time
            val reminderHour = time?.hour
            val reminderMinute = time?.minute
            val reminderAmPm = time?.amPm
            Logger.errorLog(
                TAG, "onCheckRepeatTimeReminder: $reminderHour -- " +
                        "$reminderMinute -- $reminderAmPm -- ${reminders.size}"
            )
            // An item with a null time gives null fields, which never equal the Int
            // values, so it never counts as a match.
            val repeated = reminderHour == timeReminderModel.hour &&
                    reminderMinute == timeReminderModel.minute &&
                    reminderAmPm == timeReminderModel.amPm
            if (repeated) {
                AppUtils.showToast("Reminders repeat time")
                return false
            }
            // Set after each non-matching item. It stays false only when the list is empty.
            noRepeat = true
        }
        return noRepeat
    }

    /**
     * Update reminder time
     */
    fun updateReminderItem(reminderTime: TimeReminderModel, position: Int) {
        // A row whose enabled flag is null is left unchanged, and the dialog stays open.
        val enabled = reminders[position].enabled ?: return
        Logger.errorLog(
            TAG, "updateReminder: " + reminderTime.hour + " -- " + reminderTime.minute +
                    " -- " + reminderTime.amPm + " -- " + position
        )
        viewModel.reminders.value?.set(position, ReminderModel(reminderTime, enabled))
        val reminderModel = ReminderModel(reminderTime, reminders[position].enabled!!)
        reminderAdapter?.apply {
            this.reminders[position] = reminderModel
            notifyItemRangeChanged(position, 1)
            val json = Gson().toJson(this.reminders)
            AppUtils.putString("KEY_LIST_REMINDER", json)
        }
        // The old alarm under this id is always cancelled and is re-armed only when the row is
        // enabled, so editing a disabled row schedules nothing.
        NotificationHelper.cancelAlarm(activity!!, position)
        if (enabled) NotificationHelper.runAlarmWithTime(reminderTime, position)
        reminderDialog?.dismiss()
    }

    /**
     * Update default reminder time
     */
    fun updateDefaultReminder(reminderTime: TimeReminderModel) {
        Logger.errorLog(
            TAG, "updateReminderDefault: " + reminderTime.hour + " -- "
                    + reminderTime.minute + " -- " + reminderTime.amPm
        )
        val hourText = DateUtils.formatTimeReminder(activity!!, reminderTime)
        mBinding.txtDefaultTime.text =
            resources.getString(R.string.reminder_item_detail) + " " + hourText
        // The new default is stored before the default alarm is cancelled and rescheduled.
        AppUtils.putString("KEY_REMINDER_DEFAULT", Gson().toJson(reminderTime))
        NotificationHelper.cancelAlarm(activity!!, 1002)
        NotificationHelper.scheduleDefaultAlarm()
        reminderDialog?.dismiss()
    }
}
