/*
 * Shows Mood items in a RecyclerView through data binding. Each row binds its Mood into the
 * item_mood layout, sizes its icon to the screen width and reports a tap to onClickMood by
 * position alone. The owner replaces moods, and context is captured when holders are created.
 */
package app.ui.adapter

import ads.facebook.AppUtils
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.firemobile.writediary.notes.lite.R
import com.lorneza.dinotelites.model.Mood

class MoodAdapter(var onClickMood: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var moods: List<Mood> = ArrayList()
    var context: Context? = null

    override fun getItemCount(): Int {
        return moods.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mHolder = holder as MoodViewHolder
        val mood = moods[position]
        mHolder.binding.setVariable(10, mood)
        // Applies the bound mood at once rather than on the next frame, so the row is filled
        // before its icon is resized.
        mHolder.binding.executePendingBindings()

        //set icon
        mHolder.binding.root.findViewById<ImageView>(R.id.img_icon).apply {
            // 120 px on a 1080 px-wide design; a 720 px screen gives 720*120/1080 = 80 px.
            val size = AppUtils.getDisplayMetrics().widthPixels * 120 / 1080
            val layoutParams = layoutParams
            layoutParams.width = size
            layoutParams.height = size
        }

        mHolder.itemView.findViewById<LinearLayout>(R.id.ln_item).setOnClickListener(ItemDeleteClickListener(position))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_mood, parent, false
        )
        return MoodViewHolder(binding)
    }

    /**
     * Passes only the bound position, not the Mood, to onClickMood.
     */
    inner class ItemDeleteClickListener(val pos : Int) :  View.OnClickListener  {
        override fun onClick(v: View?) {
            onClickMood.invoke(pos)
        }

    }


    inner class MoodViewHolder(var binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
