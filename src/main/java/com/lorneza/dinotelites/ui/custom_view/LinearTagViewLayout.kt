/*
 * Builds a horizontal row of TagView children from Tag names and keeps them in tagViews alongside
 * the child list. setTags appends views without clearing earlier ones, reports the new total to
 * tagCountListener and hands tagClickListener to the children. Setting that listener later
 * re-applies it. listTags reads back each view's EditRequest.
 */
package com.lorneza.dinotelites.ui.custom_view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.lorneza.dinotelites.model.Tag
import app.model.EditRequest
import app.model.type.EditMode
import app.tagview.TagView

@SuppressLint("ViewConstructor")
class LinearTagViewLayout(context: Context, attrs: AttributeSet?) : LinearLayout(
    context, attrs, DEFAULT_ORIENTATION
) {
    val tagViews = arrayListOf<View>()

    var tagClickListener: TagView.TagViewListener? = null
        set(value) {
            field = value
            applyClickListeners()
        }

    fun setTags(list: List<Tag>?, mode: Boolean) {
        if (list.isNullOrEmpty()) {
            return
        }
        for (i in list.indices) {
            val tagView = TagView(
                context,
                null,
                0,
                EditRequest(list[i].name, type = EditMode.DEFAULT),
            isReadOnly = mode
            )
            tagViews.add(tagView)
            addView(tagView)
            // The tag holds the index within this call's list, so a second call tags its first
            // view 0 again.
            tagView.tag=i
        }

        if (tagCountListener!=null) {
            tagCountListener?.onTagCountChanged(tagViews.size)
        }
        applyClickListeners()

    }

    var tagCountListener: OnTagCountListener? = null

    fun applyClickListeners(){

        // Pairs tagViews indices with child positions, so it assumes the children are the tag
        // views in the same order.
        for (i in tagViews.indices) {
            (getChildAt(i) as TagView?)?.onClickTagView = tagClickListener
        }

    }

    val listTags
        get() : MutableList<EditRequest> {
            val list = mutableListOf<EditRequest>()
            for (i in tagViews.indices) {

                list.add(
                    (tagViews[i] as TagView).item
                )
            }
            return list
        }

    init {
        orientation = DEFAULT_ORIENTATION
    }

    companion object {
        const val DEFAULT_ORIENTATION = HORIZONTAL
    }

    interface OnTagCountListener {
        fun onTagCountChanged(tagCount: Int)
    }
}
