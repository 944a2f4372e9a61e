/*
 * Lays out FlowLayout and ManageTagCustom directly, with fixed-size children. For FlowLayout it
 * checks how children wrap into rows, how maxRows hides rows while the row count still includes
 * them, and that one listener set on the layout reaches chips added before and after it. For
 * ManageTagCustom it checks the measured height under an AT_MOST width, which children are hidden
 * from the fourth row at two widths, and the positions recorded in listPositionCheck.
 */
package com.lorneza.dinotelites.ui.custom_view

import android.app.Application
import android.view.View
import android.view.ViewGroup
import app.model.ViewSearch
import app.model.type.ItemType
import app.tagview.SearchTagView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlowLayoutTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun FlowLayout.layOut(width: Int) {
        // Exact width with unspecified height, so the measured height is the sum of the rows.
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        layout(0, 0, measuredWidth, measuredHeight)
    }

    @Test
    fun chipsWrapIntoRowsAndRowsBeyondTheLimitAreHidden() {
        val flow = FlowLayout(context)
        repeat(5) { flow.addTagView(View(context).apply { layoutParams = ViewGroup.MarginLayoutParams(100, 50) }) }
        // Five 100x50 children in 250 px fit two per row, giving rows [0,1], [2,3] and [4]: three
        // rows and height 150, with child 3 second in row two at left 100 and top 50.
        flow.layOut(250)
        assertEquals(3, flow.getRowsCount())
        assertEquals(150, flow.measuredHeight)
        assertEquals(100, flow.getChildAt(3).left)
        assertEquals(50, flow.getChildAt(3).top)

        // With maxRows 2 the height drops to 100 and child 4, in the third row, gets zero width,
        // while getRowsCount still reports three rows.
        flow.maxRows = 2
        flow.layOut(250)
        assertEquals(100, flow.measuredHeight)
        assertEquals(0, flow.getChildAt(4).width)
        assertEquals(3, flow.getRowsCount())
    }

    @Test
    fun everyChipReportsToTheListenerSetOnTheLayout() {
        val flow = FlowLayout(context)
        val clicks = ArrayList<String>()
        // One chip is added before the listener is set and one after, and both clicks must reach
        // it.
        val before = SearchTagView(context, null, 0, ViewSearch("walk", ItemType.DIARY))
        flow.addTagView(before)
        flow.setOnClickTagView(object : SearchTagView.SearchListener {
            override fun onSearchTagClick(data: String, type: ItemType) { clicks += "$data $type" }
        })
        val after = SearchTagView(context, null, 0, ViewSearch("work", ItemType.TAG))
        flow.addTagView(after)
        before.performClick()
        after.performClick()
        assertEquals(listOf("walk DIARY", "work TAG"), clicks)
    }

    @Test
    fun manageTagCustomMeasuresRowsByItsWidthAndHidesFromTheFourthRowOfEachPass() {
        val view = ManageTagCustom(context, Robolectric.buildAttributeSet().build())
        // Twelve children that always measure 100x50, whatever spec they are given.
        repeat(12) { view.addView(object : View(context) { override fun onMeasure(w: Int, h: Int) = setMeasuredDimension(100, 50) }) }
        // Under AT_MOST 1000, ten 100-wide children fit per row, so twelve make two rows and a
        // height of 100.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        assertEquals(100, view.measuredHeight)
        fun layOut(width: Int) {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            view.layout(0, 0, width, view.measuredHeight)
        }
        layOut(350)
        // The 350 layout runs twice with a requestLayout between, and the visibility check applies
        // after the second pass.
        view.requestLayout()
        layOut(350)
        // At 350, three children fit per row, so child 8 ends the third row and child 9 starts the
        // fourth and is hidden.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(8, 9).map { view.getChildAt(it).visibility })
        layOut(250)
        // At 250, two children fit per row, so child 5 ends the third row and child 6 starts the
        // fourth.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(5, 6).map { view.getChildAt(it).visibility })
        // After the 250 pass, listPositionCheck holds 2, 4 and 6, the first child indexes of rows
        // two to four at two children per row.
        assertEquals(listOf(2, 4, 6), view.listPositionCheck)
    }
}
