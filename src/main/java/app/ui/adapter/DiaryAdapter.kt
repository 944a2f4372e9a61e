/*
 * Shows Diary entries in a RecyclerView. Each row gives the created year, the day and a localised
 * month name, then the title, or a bracketed no-title text, and the description. A tap hands the
 * diary and its position to listener. A long press records that position in selectedPosition,
 * tells the listener and rebinds every row, so only that row gets the theme's tint background.
 * context is captured in onCreateViewHolder and must be set before binding, because the highlight
 * code reads it with !!.
 */
package app.ui.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.firemobile.writediary.notes.lite.R
import com.lorneza.dinotelites.base.GlobalApp
import com.lorneza.dinotelites.model.Diary
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DiaryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows are bound in list order; the positions passed to the click callbacks index this list,
     * and removeItem changes it in place.
     */
    var diaries: ArrayList<Diary> = ArrayList()
    /**
     * -1 means no row is highlighted; a long press sets it and removeItem resets it.
     */
    @JvmField var selectedPosition = -1
    var context: Context? = null

    var listener: DiaryClickListener? = null

    override fun getItemCount(): Int {
        return diaries.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mHolder = holder as DiaryViewHolder
        val diary = diaries[position]

        //set year:
        val tvYear = mHolder.itemView.findViewById<TextView>(R.id.tv_year_diary)
        // A createdTime of 0 counts as unset and leaves date at the current time, so that row
        // shows the current year rather than 1970.
        val time = diary.createdTime

        val date = Date()
        if (time != 0L)
            date.time = time

        val yearFormat = SimpleDateFormat("yyyy")
        yearFormat.timeZone = TimeZone.getDefault()

        tvYear.text = yearFormat.format(date)


        //set day:
        val tvDay = mHolder.itemView.findViewById<TextView>(R.id.tv_day_diary)

        val timeCreated = diary.createdTime

        val dateDay = Date()
        if (timeCreated != 0L)
            dateDay.time = timeCreated

        // "dd" pads to two digits, so the 5th of a month shows as 05.
        val dayFormat = SimpleDateFormat("dd")
        dayFormat.timeZone = TimeZone.getDefault()
        tvDay.text = dayFormat.format(dateDay)

        //set month
        val tvMonth = mHolder.itemView.findViewById<TextView>(R.id.tv_month_diary)

        val timeCreatedMonth = diary.createdTime

        // As for year and day, a zero createdTime shows the current month.
        val c = Calendar.getInstance(Locale.getDefault())
        if (timeCreatedMonth != 0L) c.timeInMillis = timeCreatedMonth
        var name = ""
        // Calendar.MONTH is zero-based (JANUARY is 0). Each branch maps one constant to its
        // localised string through the app-wide GlobalApp context, not the adapter's context.
        when (c.get(Calendar.MONTH)) {
            Calendar.JANUARY -> {
                name = GlobalApp.context.resources.getString(R.string.name_month_jan)
            }
            Calendar.FEBRUARY -> {
                name = GlobalApp.context.resources.getString(R.string.name_month_feb)
            }
            Calendar.MARCH -> {
                name = GlobalApp.context.resources.getString(R.string.name_month_mar)
            }
            Calendar.APRIL -> {
                name = GlobalApp.context.resources.getString(R.string.name_month_apr)
            }
            Calendar.MAY -> {
                name = GlobalApp.context.resources.getString(R.string.name_month_may)
            }
            Calendar.JUNE -> {
                name = GlobalApp.context.resources.getString(R.string.name_month_jun)
            }
            Calendar.JULY -> {
                name = GlobalApp.context.resources.getString(R.string.name_month_jul)
            }
            Calendar.AUGUST -> {
                name = GlobalApp.context.resources.getString(R.string.name_month_aug)
            }
            Calendar.SEPTEMBER -> {
                name = GlobalApp.context.resources.getString(R.string.name_month_sep)
            }
            Calendar.OCTOBER -> {
                name = GlobalApp.context.resources.getString(R.string.name_month_oct)
            }
            Calendar.NOVEMBER -> {
                name = GlobalApp.context.resources.getString(R.string.name_month_nov)
            }
            Calendar.DECEMBER -> {
                name = GlobalApp.context.resources.getString(R.string.name_month_dec)
            }
        }
        tvMonth.text = name

        //set title
        val tvTitle = mHolder.itemView.findViewById<TextView>(R.id.tv_title_diary)
        if(diary.title.isEmpty()) {
            tvTitle.text ="(" + context?.getString(R.string.add_diary_no_title) + ")"
        }
        else{
            tvTitle.text = diary.title
        }

        //set content
        val tvContent = mHolder.itemView.findViewById<TextView>(R.id.tv_content_diary)
        tvContent.text = diary.describe

        // New listeners are made on each bind, so they capture the position at bind time.
        // removeItem's notifyItemRangeChanged rebinds the shifted rows so that their listeners
        // pick up the new positions.
        holder.itemView.setOnClickListener(ItemClickListener(diary,position))
        holder.itemView.setOnLongClickListener(ItemLongClickListener(diary,position,holder))

        // Highlight the selected item with the theme's tint colour
        if(selectedPosition==position){
            val layout = mHolder.itemView.findViewById<RelativeLayout>(R.id.ll_container_item)
            val ctx = context!!
            val value = TypedValue()
            // resolveAttribute with resolveRefs true puts the colour resource that the theme
            // attribute points to into resourceId, and ContextCompat.getColor then loads it.
            ctx.theme.resolveAttribute(R.attr.themeColor10percent, value, true)
            layout.setBackgroundColor(ContextCompat.getColor(ctx, value.resourceId))
        }else{
            val layout = mHolder.itemView.findViewById<RelativeLayout>(R.id.ll_container_item)
            val ctx = context!!
            val value = TypedValue()
            ctx.theme.resolveAttribute(R.attr.themeBackground, value, true)
            layout.setBackgroundColor(ContextCompat.getColor(ctx, value.resourceId))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_diary, parent, false)
        return DiaryViewHolder(v)
    }

    class DiaryViewHolder(view: View) : RecyclerView.ViewHolder(view){
        fun getItemView():View{
            return itemView
        }
    }

    inner class ItemClickListener(val data:Diary, val position:Int): View.OnClickListener{
        override fun onClick(v: View?) {
            listener?.onItemClick(data,position)
        }
    }

    inner class ItemLongClickListener(val data:Diary, val position:Int,val holder: RecyclerView.ViewHolder): View.OnLongClickListener{
        override fun onLongClick(v: View?): Boolean {
            // Setting selectedPosition before notifyDataSetChanged makes the rebind highlight this
            // row and clear the previous one. Returning true consumes the long press, so no click
            // follows it.
            selectedPosition = position
            listener?.onItemLongClick(data,position)
            notifyDataSetChanged()
            return true
        }
    }

    interface DiaryClickListener {
        fun onItemClick(data: Diary, pos: Int)
        fun onItemLongClick(data: Diary, pos: Int)
    }

    /**
     * Clears the selection, because the positions after the removed row shift down by one. It then
     * announces one removal at position and rebinds the rows from there, so their listeners
     * capture their new positions.
     */
    fun removeItem(position: Int) {
        selectedPosition = -1
        diaries.removeAt(position)
        notifyItemRangeRemoved(position, 1)
        notifyItemRangeChanged(position, diaries.size, null)
    }
}
