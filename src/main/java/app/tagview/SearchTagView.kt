/*
 * Displays one search result as a text label with a hashtag icon that is shown only for TAG items.
 * The icon is sized in proportion to screen width. Taps go to a SearchClickListener built with
 * this view, and onClickViewSearch holds the SearchListener callback for the caller.
 */
package app.tagview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.model.ViewSearch
import app.model.type.ItemType
import com.firemobile.writediary.notes.lite.R
import common.utils.getScreenMetrics

@SuppressLint("ViewConstructor")
class SearchTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    item: ViewSearch
) : LinearLayout(context, null, defStyleAttr) {

    /**
     * The label text and icon visibility are read from this only once, in init, so assigning a new
     * item later does not redraw the view.
     */
    var viewSearch: ViewSearch = item


    private var hashTagIcon: ImageView
    private var tagText: TextView


    /**
     * Carries the tapped result's text and item type back to the caller.
     */
    interface SearchListener {
        fun onSearchTagClick(data: String, type: ItemType)
    }

    var onClickViewSearch: SearchListener? = null


    init {
        LayoutInflater.from(context).inflate(R.layout.layout_tag_view_search, this, true)
        hashTagIcon = findViewById(R.id.imgHashTag)
        tagText = findViewById(R.id.txtTag)
        val rootLayout: LinearLayout = findViewById(R.id.lnRoot)

        // Icon size is scaled from a 1080px-wide reference screen
        val iconSize = getScreenMetrics().widthPixels * 64 / 1080
        // On a 720px-wide screen this gives 720*64/1080 = 42px, because integer division drops the
        // remainder. The existing params object is changed in place.
        val iconParams = hashTagIcon.layoutParams
        iconParams.width = iconSize
        iconParams.height = iconSize

        // GONE rather than INVISIBLE, so for non-tag items the text also takes the icon's space.
        if (viewSearch.type == ItemType.TAG) {
            hashTagIcon.visibility = VISIBLE
        } else {
            hashTagIcon.visibility = GONE
        }

        tagText.text = viewSearch.name
        setOnClickListener(SearchClickListener(this))
    }

    companion object
}
