/*
 * Shows one Tag as a tinted chip. It inflates item_tag_nav, writes the tag's name and recolors the
 * layout's existing background drawable with colorBg, whatever kind of drawable it is. Taps on the
 * root view go to a TagClickListener built from this view and the tag. onClickTagView holds the
 * Listener callback that takes a Tag.
 */
package app.tagview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.firemobile.writediary.notes.lite.R
import com.lorneza.dinotelites.model.Tag

@SuppressLint("ViewConstructor")
class TagNavView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val tag: Tag,
    colorBg: Int
) : LinearLayout(context, null, defStyleAttr) {

    /**
     * Read-only public access to the private Tag passed to the constructor.
     */
    val hashtag: Tag
        get() = tag

    var onClickTagView: Listener? = null

    abstract class Listener {
        abstract fun onTagClick(tag: Tag)
    }

    companion object {}

    init {
        LayoutInflater.from(context).inflate(R.layout.item_tag_nav, this, true)

        orientation = HORIZONTAL

        val tvTagName: TextView = findViewById(R.id.tv_tag_name)
        val llBackgroundTag = findViewById<LinearLayout>(R.id.ll_background_tag)

        val backgroundDrawable: Drawable = llBackgroundTag.background

        tvTagName.text = tag.name

        // Each drawable class stores its fill color differently, so the branch picks the matching
        // setter. Any other background type keeps its inflated color.
        when (backgroundDrawable) {
            is ShapeDrawable -> backgroundDrawable.paint.color = colorBg
            is GradientDrawable -> backgroundDrawable.setColor(colorBg)
            is ColorDrawable -> backgroundDrawable.color = colorBg
        }

        // During construction the view has no parent yet, so rootView here is this view itself.
        rootView.setOnClickListener(TagClickListener(this, tag))
    }
}
