/*
 * Shows a bottom popup that lists moods in a grid and reports the tapped position to listener
 * before closing. configurePopup sets the layout and window options. onViewCreated then fills the
 * RecyclerView from list. list is read when the view is created and again by the span lookup.
 */
package app.ui.dialog

import ads.facebook.getSystemDisplayMetrics
import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.MoodAdapter
import com.firemobile.writediary.notes.lite.R
import com.lorneza.dinotelites.model.Mood
import widget.popup.BottomPopup

class MoodPickerDialog(
    private var context: Context,
    var list: List<Mood>,
) : BottomPopup<MoodPickerDialog>() {

    private lateinit var adapter: MoodAdapter

    interface MoodSelectListener {
        fun onMoodSelected(position: Int)
    }

    @JvmField var listener: MoodSelectListener? = null

    init {
        popupContext = context
    }

    override fun configurePopup() {
        val metrics: DisplayMetrics = getSystemDisplayMetrics()
        val marginDp = 100
        // The popup is the screen width less 100dp converted to pixels. At 1080px and density 3.0
        // that gives 1080 - 300 = 780px.
        val popupWidth = metrics.widthPixels - (marginDp * Resources.getSystem().displayMetrics.density).toInt()
        customView = null
        layoutResId = R.layout.layout_mood_popup
        this.width = popupWidth
        height = WindowManager.LayoutParams.WRAP_CONTENT
        focusable = true
        outsideTouchable = true
        dimAmount = 0.5f
    }

    override fun onViewCreated(view: View?, bottomPopup: MoodPickerDialog?) {
        val rcvMoods = this.contentView?.findViewById<RecyclerView>(R.id.rcvMoods)
        adapter = MoodAdapter({ position ->
            listener?.onMoodSelected(position)
            this.popup?.dismiss()
        })
        adapter.moods = list
        adapter.notifyDataSetChanged()
        // Six spans let a row hold three items of span 2 or two items of span 3.
        val layoutManager = GridLayoutManager(context, 6)
        // Lays moods out three per row; a shorter last row is stretched over the full width.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val spanCount = 6
                val spanSize: Int
                val size = list.size
                // Traced: 7 moods give res 1, so position 6 (above 7-1-1 = 5) takes all 6 spans. 8
                // moods give res 2, so positions 6 and 7 take 3 spans each. 2 moods alone take 6/2
                // = 3 spans each.
                val res = size % 3
                if (size < 3) spanSize = spanCount / res
                else {
                    if (res == 0)
                        spanSize = 2
                    else if (position > size - 1 - res)
                        spanSize = if (res == 1) 6 else 3
                    else spanSize = 2
                }
                return spanSize
            }
        }
        rcvMoods!!.layoutManager = layoutManager
        rcvMoods.adapter = adapter
    }
}
