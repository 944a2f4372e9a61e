/*
 * Shows exported files in a RecyclerView. Each row sizes its three icons to the screen width,
 * shows the name, the file's date and its size in kb, and chooses a CSV, PDF or text icon from the
 * path's extension. A tap on the row or on the file icon calls onFileClick. The share and delete
 * icons call onShareClick and onDeleteClick, each with the file and its bound position. addItems
 * replaces the whole list; removeItem takes a list from the caller and drops one entry.
 */
package app.ui.adapter

import ads.facebook.AppUtils
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.FileExportModel
import com.firemobile.writediary.notes.lite.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class FileExportAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val logTag = "FileExportAdapter"
    /**
     * addItems and removeItem replace this by assignment, so the adapter holds the caller's own
     * list object.
     */
    var files: ArrayList<FileExportModel> = ArrayList()
    var context: Context? = null

    var listener: FileActionListener? = null


    override fun getItemCount(): Int {
        return files.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mHolder = holder as FileViewHolder

        //set icon
        mHolder.itemView.findViewById<View>(R.id.iv_file).apply {
            // Scales a 64 px icon from a 1080 px-wide design to the real screen width. On a 720 px
            // screen, 720*64/1080 = 42 px, because integer division rounds down.
            val size = AppUtils.getDisplayMetrics().widthPixels * 64 / 1080
            val layoutParams = layoutParams
            layoutParams.width = size
            layoutParams.height = size
        }

        //icon share
        mHolder.itemView.findViewById<View>(R.id.iv_share_export).apply {
            val size = AppUtils.getDisplayMetrics().widthPixels * 64 / 1080
            val layoutParams = layoutParams
            layoutParams.width = size
            layoutParams.height = size
        }

        //icon delete
        mHolder.itemView.findViewById<View>(R.id.iv_delete_export).apply {
            val size = AppUtils.getDisplayMetrics().widthPixels * 64 / 1080
            val layoutParams = layoutParams
            layoutParams.width = size
            layoutParams.height = size
        }

        val file = files[position]

        //set title
        val tvTitle = mHolder.itemView.findViewById<TextView>(R.id.tv_file_title)
        tvTitle.text = file.name

        //set content
        val time = file.date

        // A date of 0 counts as unset and shows the current time.
        val date = Date()
        if (time != 0L)
            date.time = time

        // hh is the 12-hour clock and aa the AM/PM marker, so 14:07 shows as 02:07 PM.
        val timeFormat = SimpleDateFormat("yyyy/MM/dd hh:mm aa")
        timeFormat.timeZone = TimeZone.getDefault()

        val timeString = timeFormat.format(date)
        val sizeFile = file.size / 1024
        val strSize = "${sizeFile}kb"

        val tvContent = mHolder.itemView.findViewById<TextView>(R.id.tv_file_detail)
        tvContent.text = "$timeString $strSize"


        // The extension runs from the last dot anywhere in the path, dot included, so "a/b.csv"
        // gives ".csv". A path with no dot gives "unknown". The match is case-sensitive, so ".CSV"
        // and "unknown" both fall through to the text icon.
        val lastIndexOf = file.path.lastIndexOf(".")
        val ext = if (lastIndexOf >= 0) {
            file.path.substring(lastIndexOf)
        } else {
            "unknown"
        }

        when (ext) {
            ".csv" -> {
                AppUtils.loadImageWithFade(
                    context,
                    mHolder.itemView.findViewById<View>(R.id.iv_file) as ImageView,
                    R.drawable.img_file_csv
                )
            }
            ".pdf" -> {
                AppUtils.loadImageWithFade(
                    context,
                    mHolder.itemView.findViewById<View>(R.id.iv_file) as ImageView,
                    R.drawable.img_file_pdf
                )
            }
            else -> {
                AppUtils.loadImageWithFade(
                    context,
                    mHolder.itemView.findViewById<View>(R.id.iv_file) as ImageView,
                    R.drawable.img_file_txt
                )
            }
        }

        val ivShare = mHolder.itemView.findViewById<ImageView>(R.id.iv_share_export)
        ivShare.setOnClickListener(FileShareExportClickListener(file, position))

        val ivDelete = mHolder.itemView.findViewById<ImageView>(R.id.iv_delete_export)
        ivDelete.setOnClickListener(FileDeleteExportClickListener(file, position))

        // The row and the file icon both go to onFileClick, so a tap on either gives the same
        // callback.
        mHolder.itemView.findViewById<LinearLayout>(R.id.lnItem).setOnClickListener(
            FileItemExportClickListener(file, position)
        )

        mHolder.itemView.findViewById<ImageView>(R.id.iv_file).setOnClickListener(
            FileIconExportClickListener(file, position)
        )

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_file_export, parent, false)
        return FileViewHolder(v)
    }

    fun addItems(list: MutableList<FileExportModel>) {
        // The cast needs an ArrayList; any other MutableList throws ClassCastException. The list
        // is kept by reference, so later changes made by the caller show through.
        files = list as ArrayList<FileExportModel>

        for (m in files) {
            Log.e(logTag, "addItems: ${m.path}")
        }

        notifyDataSetChanged()
    }

    /**
     * Adopts arrFile as the backing list and then removes the entry at position from it, so the
     * caller's list loses that entry too. It then rebinds from position so that the later rows
     * capture their shifted positions.
     */
    fun removeItem(arrFile: ArrayList<FileExportModel>, position: Int) {
        if (files != null) {
            files = arrFile
            files.removeAt(position)
            notifyItemRangeRemoved(position, 1)
            notifyItemRangeChanged(position, files.size, null)
        }
    }

    class FileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun getItemView(): View {
            return itemView
        }
    }

    /**
     * Like the other listeners below, this captures the file and its position at bind time and
     * does nothing while listener is null.
     */
    inner class FileDeleteExportClickListener(val data: FileExportModel, val position: Int) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            listener?.onDeleteClick(data, position)
        }
    }

    inner class FileItemExportClickListener(val data: FileExportModel, val position: Int) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            listener?.onFileClick(data, position)
        }
    }

    inner class FileIconExportClickListener(val data: FileExportModel, val position: Int) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            listener?.onFileClick(data, position)
        }
    }

    inner class FileShareExportClickListener(val data: FileExportModel, val position: Int) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            listener?.onShareClick(data, position)
        }
    }

    interface FileActionListener {
        fun onFileClick(data: FileExportModel, pos: Int)
        fun onShareClick(data: FileExportModel, pos: Int)
        fun onDeleteClick(data: FileExportModel, pos: Int)
    }
}
