/*
 * Shows a list of GoogleDrive items in a RecyclerView, one item_drive row each, with the creation
 * time as text and the size in KB. onCreateViewHolder inflates a data-binding layout, and
 * onBindViewHolder puts the drive into the binding, fills two text views by id, then attaches
 * click and long-click listener objects that receive this adapter and the drive at that position.
 * The drives list must be non-null before the list asks for its count or binds a row.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.model.GoogleDrive
import com.firemobile.writediary.notes.lite.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DriveAdapter(@JvmField var drives: ArrayList<GoogleDrive>?): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only stored here; the click listener classes are given the adapter itself and can reach this
     * from it.
     */
    @JvmField var listener: DriveListener? = null

    interface DriveListener {
        fun onDriveLongClick(position: Int, id: String)
        fun onDriveClick(id: String)
    }

    inner class DriveViewHolder(var binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater,
            R.layout.item_drive, parent, false)
        return DriveViewHolder(binding)
    }

    override fun getItemCount() = drives!!.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as DriveViewHolder

        val drive = drives!![position]

        // 4: data binding variable for the drive item
        viewHolder.binding.setVariable(4, drive)
        viewHolder.binding.executePendingBindings()

        // creation time in milliseconds
        val cal = Calendar.getInstance()
        // createdTime must be set on every drive that is shown, or the !! throws during binding.
        cal.timeInMillis = drive.createdTime!!.value

        val size = drive.size / 1024
        val formattedDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
        // creation time as a date (the RFC 3339 text may carry a zone that a zone-less parse drops)
        val dateString = cal.time
        // Shows the Date's toString() form.
        viewHolder.binding.root.findViewById<TextView>(R.id.txtName).text = dateString.toString()
        viewHolder.binding.root.findViewById<TextView>(R.id.txtSize).text = "$size KB"

        // The drive is looked up again at bind time, so a recycled row reports the drive it shows
        // now, not the one from its first bind.
        viewHolder.itemView.setOnClickListener(DriveClickListener(this, drives?.get(position)))
        viewHolder.itemView.setOnLongClickListener(DriveLongClickListener(this, viewHolder, drives?.get(position)))
    }
}
