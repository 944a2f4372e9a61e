/*
 * Lists reminders in a RecyclerView, each row showing a formatted time, an on/off switch and a
 * background that marks the one selected row. The context is taken from the parent in
 * onCreateViewHolder and then read with !! during binding, so a row can only be bound after a
 * holder exists. Clicks, long clicks and switch changes go to separate listener objects built with
 * this adapter and the row position. updateReminders swaps the list, saves it as JSON through
 * AppUtils and redraws every row.
 */
package app.ui.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ads.facebook.AppUtils
import app.ads3.DateUtils
import app.model.reminder.ReminderModel
import app.model.reminder.TimeReminderModel
import com.firemobile.writediary.notes.lite.R
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.gson.Gson

class ReminderAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField var reminders = arrayListOf<ReminderModel>()
    @JvmField var listener: ReminderListener? = null

    @JvmField var context: Context? = null
    /**
     * -1 selects no row, since adapter positions start at 0; the background branches in
     * onBindViewHolder compare against this value.
     */
    @JvmField var selectedPosition = -1

    inner class ReminderViewHolder(var binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun getItemCount() = reminders.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        context = parent.context
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.item_reminder, parent, false)
        return ReminderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ReminderViewHolder
        val adapterPosition = viewHolder.adapterPosition

        reminders[position]?.let {
            if (selectedPosition == adapterPosition) {
                viewHolder.binding.root.findViewById<ConstraintLayout>(R.id.item_reminder).setBackgroundColor(ContextCompat.getColor(context!!, R.color.colorBackgroundItem))
            }
            else {
                viewHolder.binding.root.findViewById<ConstraintLayout>(R.id.item_reminder).setBackgroundColor(ContextCompat.getColor(context!!, R.color.colorBackground))
            }

            // time and enabled are both read with !!, so every reminder needs them set before it
            // is shown.
            val timeString = DateUtils.formatTimeReminder(context!!, it.time!!)
            viewHolder.binding.root.findViewById<TextView>(R.id.txt_get_time_reminder).text = timeString
            viewHolder.binding.root.findViewById<TextView>(R.id.txt_time_reminder).text = timeString

            // The previous bind's listener goes first, so assigning isChecked reports to no one.
            viewHolder.binding.root.findViewById<SwitchMaterial>(R.id.switch_reminder).setOnCheckedChangeListener(null)
            viewHolder.binding.root.findViewById<SwitchMaterial>(R.id.switch_reminder).isChecked = it.enabled!!
            // The new listener carries this reminder and its position, so a switch change reports
            // on the row as it is bound now.
            viewHolder.binding.root.findViewById<SwitchMaterial>(R.id.switch_reminder).setOnCheckedChangeListener(ReminderCheckedChangeListener(it, this, adapterPosition))
        }

        viewHolder.itemView.setOnClickListener(ReminderClickListener(this, viewHolder, position))
        viewHolder.itemView.setOnLongClickListener(ReminderLongClickListener(this, viewHolder, position))

        if (selectedPosition == position) {
            val typedValue = TypedValue()
            val theme = context!!.theme
            // With resolveRefs true, the attribute resolves to a colour resource id in
            // typedValue.resourceId, which getColor turns into the selected row's tint; the else
            // branch does the same with themeBackground.
            theme.resolveAttribute(R.attr.themeColor10percent, typedValue, true)
            viewHolder.binding.root.findViewById<ConstraintLayout>(R.id.item_reminder).setBackgroundColor(ContextCompat.getColor(context!!, typedValue.resourceId))
        }
        else {
            val typedValue = TypedValue()
            val theme = context!!.theme
            theme.resolveAttribute(R.attr.themeBackground, typedValue, true)
            viewHolder.binding.root.findViewById<ConstraintLayout>(R.id.item_reminder).setBackgroundColor(ContextCompat.getColor(context!!, typedValue.resourceId))
        }
    }

    /**
     * A null argument keeps the current list but still saves and redraws it. A non-null list is
     * held by reference, so later changes the caller makes to it show up here. The list is written
     * under KEY_LIST_REMINDER before notifyDataSetChanged rebinds every row.
     */
    fun updateReminders(arrReminders: ArrayList<ReminderModel>?) {
        arrReminders?.let {
            reminders = it
        }

        AppUtils.putString(
            "KEY_LIST_REMINDER",
            Gson().toJson(reminders)
        )

        notifyDataSetChanged()
    }

    interface ReminderListener {
        fun onReminderClick(pos: Int, item: TimeReminderModel)
        fun onReminderLongClick(position: Int)
        fun onReminderSwitched(isChecked: Boolean, pos: Int, item: TimeReminderModel)
    }
}
