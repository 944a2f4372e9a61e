/*
 * Splits the visible children into rows with one shared helper, rows(), which onMeasure, onLayout
 * and getRowsCount all call, so they agree on where a row breaks. onMeasure measures each child
 * and sizes the view to the first maxRows rows. onLayout measures nothing: it places children from
 * the sizes the last measure left and gives every child past maxRows a zero-sized box. The two
 * listener fields are pushed onto each matching chip when it is added and again whenever a
 * listener changes.
 */
package com.lorneza.dinotelites.ui.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.tagview.SearchTagView
import app.tagview.TagNavView

/**
 * Lays its chips out left to right, wrapping into rows; rows beyond maxRows are not shown. The
 * click listeners set here are handed to every chip, present and added later.
 */
class FlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Int.MAX_VALUE means no limit, since take() then keeps every row; the setter requests a
     * layout so a new limit re-measures at once.
     */
    var maxRows = Int.MAX_VALUE
        set(value) {
            field = value
            requestLayout()
        }

    private var searchListener: SearchTagView.SearchListener? = null
    private var tagListener: TagNavView.Listener? = null

    fun addTagView(view: View) {
        handListener(view)
        addView(view)
    }

    /**
     * Reassigns to the existing chips too, so passing null clears the listener from all of them.
     */
    fun setOnClickTagView(listener: SearchTagView.SearchListener?) {
        searchListener = listener
        for (i in 0 until childCount) handListener(getChildAt(i))
    }

    fun setOnClickTag(listener: TagNavView.Listener?) {
        tagListener = listener
        for (i in 0 until childCount) handListener(getChildAt(i))
    }

    private fun handListener(view: View) {
        if (view is SearchTagView) view.onClickViewSearch = searchListener
        if (view is TagNavView) view.onClickTagView = tagListener
    }

    /** Rows that all the chips take at the current width (the screen's before the first layout), maxRows aside. */
    fun getRowsCount(): Int {
        val width = if (width > 0) width else if (measuredWidth > 0) measuredWidth else resources.displayMetrics.widthPixels
        // UNSPECIFIED lets each child take its natural size; this overwrites the children's
        // measured sizes, which onLayout reads until the next measure.
        val spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        // Counts every row, so a result above maxRows means some chips are hidden.
        return rows(width - paddingLeft - paddingRight) { measureChildWithMargins(it, spec, 0, spec, 0) }.size
    }

    /** Splits the visible children into rows that fit in [available] px. */
    private inline fun rows(available: Int, measure: (View) -> Unit): List<List<View>> {
        val rows = ArrayList<ArrayList<View>>()
        var used = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            measure(child)
            val w = child.measuredWidth + margins(child)
            // A new row starts only when the child would overflow, and an exact fit stays. With
            // 300 px free and chips 120, 120 and 60 wide, all three share one row (300 is not
            // above 300), and a fourth chip 10 wide starts row two. A child wider than the space
            // ends up alone in its own row rather than being dropped.
            if (rows.isEmpty() || (used + w > available && rows.last().isNotEmpty())) {
                rows.add(ArrayList())
                used = 0
            }
            rows.last().add(child)
            used += w
        }
        return rows
    }

    /**
     * The cast holds because checkLayoutParams rejects other params, and addView then converts
     * them through generateLayoutParams.
     */
    private fun margins(child: View): Int {
        val lp = child.layoutParams as MarginLayoutParams
        return lp.leftMargin + lp.rightMargin
    }

    private fun rowHeight(row: List<View>) =
        row.maxOf { it.measuredHeight + (it.layoutParams as MarginLayoutParams).let { lp -> lp.topMargin + lp.bottomMargin } }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // Without a width limit every child lands in one row.
        val available = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else widthSize - paddingLeft - paddingRight
        val rows = rows(available) { measureChildWithMargins(it, widthMeasureSpec, 0, heightMeasureSpec, 0) }
        // Only the shown rows count toward the size: three rows 40 px tall with no margins and
        // maxRows 2 give 80 px plus the vertical padding.
        val shown = rows.take(maxRows)
        val contentWidth = shown.maxOfOrNull { row -> row.sumOf { it.measuredWidth + margins(it) } } ?: 0
        val contentHeight = shown.sumOf { rowHeight(it) }
        setMeasuredDimension(
            resolveSize(contentWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(contentHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The empty lambda reuses the last measured sizes, so this split matches onMeasure's only
        // at the same width.
        val rows = rows(r - l - paddingLeft - paddingRight) {}
        var top = paddingTop
        rows.forEachIndexed { index, row ->
            var left = paddingLeft
            for (child in row) {
                val lp = child.layoutParams as MarginLayoutParams
                if (index < maxRows) {
                    child.layout(left + lp.leftMargin, top + lp.topMargin,
                        left + lp.leftMargin + child.measuredWidth, top + lp.topMargin + child.measuredHeight)
                } else {
                    // Hidden rows are collapsed rather than removed, so their chips stay children
                    // and reappear when maxRows grows.
                    child.layout(0, 0, 0, 0)
                }
                left += child.measuredWidth + lp.leftMargin + lp.rightMargin
            }
            if (index < maxRows) top += rowHeight(row)
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?) = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams() = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams?) = MarginLayoutParams(p)

    override fun checkLayoutParams(p: LayoutParams?) = p is MarginLayoutParams
}
