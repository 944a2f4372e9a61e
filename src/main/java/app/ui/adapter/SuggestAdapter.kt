/*
 * Shows tags as suggestion rows: each item_suggest row is bound to one Tag through data binding,
 * and its name is also formatted into a string resource and set on a text view. The rows shown are
 * whatever tags holds; the onClickSuggest callback from the constructor is kept as a property.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.firemobile.writediary.notes.lite.R
import com.lorneza.dinotelites.model.Tag

class SuggestAdapter(val onClickSuggest: (Int)->Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var tags = listOf<Tag>()
    var context: Context? = null


    inner class SuggestViewHolder(var binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        context = parent.context
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater,
            R.layout.item_suggest, parent, false)
        return SuggestViewHolder(binding)
    }

    override fun getItemCount() = tags.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SuggestViewHolder

        val tag = tags[position]

        // 10: data binding variable for the tag item
        viewHolder.binding.setVariable(10, tag)
        viewHolder.binding.executePendingBindings()

        // getString fills the resource's format argument with tag.name; the context comes from
        // onCreateViewHolder, which runs before any bind of its holder.
        viewHolder.binding.root.findViewById<TextView>(R.id.txtName).text = context?.getString(R.string.text_suggest_name, tag.name)
    }

}
