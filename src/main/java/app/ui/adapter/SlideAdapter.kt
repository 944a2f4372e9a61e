/*
 * Feeds an endless image carousel: slide images from imageIds are loaded with Glide into a view of
 * fixed ratio, and taps go to a PagerClickListener. Reporting Integer.MAX_VALUE items lets the
 * list scroll almost without end while each position is wrapped onto the real images.
 */
package app.ui.adapter

import ads.facebook.AppUtils
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.firemobile.writediary.notes.lite.R

class SlideAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var context: Context? = null
    @JvmField val imageIds = arrayListOf<Int>()
    @JvmField var listener: SlideListener? = null

    class SlideViewHolder(view: View): RecyclerView.ViewHolder(view) {

    }

    override fun getItemCount(): Int {
        // With no images the count is 0, so no row is bound and the modulo in onBindViewHolder
        // never divides by zero.
        return if (imageIds.size > 0) Integer.MAX_VALUE
        else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SlideViewHolder

        viewHolder.itemView.apply {
            val ive = findViewById<View>(R.id.iv_item_view_pager)
            // Width is 860/1080 of the screen width and height keeps an 860:200 ratio; on a screen
            // 1080 px wide that gives 860 by 200.
            val width = AppUtils.getSystemDisplayMetrics().widthPixels * 860 / 1080
            val height = width * 200 / 860

            val params = ive.getLayoutParams()
            params.width = width
            params.height = height

            // load the slide image with a fade-in animation
            this@SlideAdapter.context?.let {
                // The image index wraps the position; with 3 images, position 7 loads imageIds[1].
                Glide.with(it)
                    .load(imageIds[position % imageIds.size])
                    .transition(GenericTransitionOptions.with<Drawable>(R.anim.anim_fade_in))
                    .into(findViewById<ImageView>(R.id.iv_item_view_pager))
            }
        }

        // The listener gets the raw, unwrapped position, not the imageIds index.
        viewHolder.itemView.setOnClickListener(PagerClickListener(this, position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_slide_main, parent, false)
        return SlideViewHolder(view)
    }


    interface SlideListener {
        fun onSlideClick(position: Int)
    }
}
