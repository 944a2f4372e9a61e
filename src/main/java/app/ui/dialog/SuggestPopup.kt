/*
 * Configures a BottomPopup that shows a vertical list from SuggestAdapter. configurePopup sets the
 * size, layout, dimming and touch behaviour. onViewCreated then wires the list, and the adapter's
 * callback closes the popup.
 */
package app.ui.dialog

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.SuggestAdapter
import com.firemobile.writediary.notes.lite.R
import widget.popup.BottomPopup

class SuggestPopup(context: Context) : BottomPopup<SuggestPopup>() {

    private val appContext = context
    private lateinit var adapter: SuggestAdapter

    init {
        this.popupContext = appContext
    }

    override fun configurePopup() {
        // 250×300 dp converted with the system density, so density 2.0 gives 500×600 px.
        val popupWidth = (250 * Resources.getSystem().displayMetrics.density).toInt()
        val popupHeight = (300 * Resources.getSystem().displayMetrics.density).toInt()
        layoutResId = R.layout.layout_suggest_popup
        width = popupWidth
        height = popupHeight
        outsideTouchable = true
        focusable = true
        dimAmount = 0.5f
    }

    override fun onViewCreated(view: View?, bottomPopup: SuggestPopup?) {
        val rcvSuggest = contentView!!.findViewById<RecyclerView>(R.id.rcvSuggest)
        // Each call builds a fresh adapter whose callback dismisses the popup when one exists.
        adapter = SuggestAdapter {
            this.popup?.dismiss()
        }
        val layoutManager = LinearLayoutManager(appContext, RecyclerView.VERTICAL,false)
        rcvSuggest.layoutManager = layoutManager
        // The popup's size is fixed, so adapter content changes do not resize the list.
        rcvSuggest.setHasFixedSize(true)
        rcvSuggest.adapter = adapter
    }
}
