package com.lorneza.dinotelites.ui.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import app.ui.Logger
import java.util.Collections
import kotlin.math.max

class ManageTagCustom(context: Context, attrs: AttributeSet) : ViewGroup(context, attrs) {

    private val logTag = "ManageTagCustom"
    var listPositionCheck= arrayListOf<Int>()
    var callbackClickTag:ClickTagCallback? = null

    interface ClickTagCallback {
    }


    /**
     * Measures the visible children from [start] on and logs the left offset that would
     * center them in [width]. Always returns 0.
     */
    fun measureRow(start: Int, width: Int, height: Int, availableWidth: Int): Int {
        var curLeft = 0

        for (i in start until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) {
                continue
            }
            child.measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
            )

            curLeft += child.measuredWidth
            // Stops once the running width reaches availableWidth; onLayout passes parentRight
            // here.
            if (curLeft >= availableWidth) {
                return 0
            }
        }
        // Example: width 600 and children totaling 400 give (600 - 400) / 2 = 100.
        curLeft = (width - curLeft) / 2

        Logger.errorLog("devtag", "getCurLeft: $curLeft")
        return 0
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val count = childCount
        // Position where the next child will start from
        var curLeft = paddingLeft
        var curTop = paddingTop
        var row = 0
        var maxHeightInRow = 0
        // Index of the last child visited by the layout loop
        var lastIndex = 0

        val parentRight = measuredWidth - paddingRight
        val parentBottom = measuredHeight - paddingBottom

        // padding
        val availableWidth = parentRight - curLeft
        val availableHeight = parentBottom - curTop
        listPositionCheck.clear()
        measureRow(0, availableWidth, availableHeight, parentRight)

        for (i in 0 until count) {
            // Set before the GONE check, so it ends at count - 1 whenever there are children.
            lastIndex = i
            var curLeft2 = curLeft
            val child = getChildAt(i)
            if (child.visibility == GONE) {
                continue
            }
            child.measure(
                MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(availableHeight, MeasureSpec.AT_MOST)
            )

            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight

            // Warp over and reset
            if (curLeft2 + childWidth >= parentRight && row<=2) {
                Logger.errorLog("devtag", "onLayout:position $row -- $i")
                row++
                measureRow(i, availableWidth, availableHeight, parentRight)
                // The new row starts below the tallest child of the previous row.
                curTop += maxHeightInRow
                listPositionCheck.add(i)
                maxHeightInRow = 0
                curLeft2 = paddingLeft
            }

            // Layout the current index of the child in the current row at the curLeft and curTop
            child.layout(curLeft2, curTop, curLeft2 + childWidth, curTop + childHeight)

            maxHeightInRow = max(maxHeightInRow, childHeight)
            curLeft = curLeft2 + childWidth
        }

        Logger.errorLog(logTag,"onLayout:childCount $count -- $lastIndex -- ${listPositionCheck.maxOrNull()}")
        // Hides every child from the highest recorded wrap index on, dropping the fourth row and
        // later; the list holds only this pass's wraps.
        if (lastIndex==count-1 && row > 2){
            Logger.errorLog(logTag,"onLayout: 1 lần ${Collections.max(listPositionCheck)}")
            for (index in  Collections.max(listPositionCheck)until count){
                Logger.errorLog(logTag,"onLayout:index " + index)
                getChildAt(index).visibility=GONE
            }
        }


    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var maxWidth = 0
        var maxHeight = 0

        var curWidth = 0

        val count = childCount
        // The spec size under EXACTLY or AT_MOST; under UNSPECIFIED it is 0, so every visible
        // child counts as a wrap.
        val measuredWidth =
            ViewGroup.resolveSizeAndState(
                MeasureSpec.getSize(widthMeasureSpec),
                widthMeasureSpec,
                0
            )

        var childState = 0
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child.visibility == GONE) {
                continue
            }

            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            maxWidth = max(maxWidth, child.measuredWidth)

            maxHeight = max(maxHeight, child.measuredHeight)

            curWidth += child.measuredWidth
            // Wrap onto the next row if necessary
            if (curWidth >= measuredWidth) {
                // Example: width 300, children 120 wide and 40 tall: sums 120, 240, 360 reach 300
                // on the third, so maxHeight goes from 40 to 80 and the sum restarts.
                maxHeight += child.measuredHeight
                curWidth = 0
            }

            childState = combineMeasuredStates(childState, child.measuredState)
        }

        // Ensure at least the minimum height is set
        maxHeight = max(maxHeight, suggestedMinimumHeight)

        // The reported width is the widest single child, not the total width of a row.
        setMeasuredDimension(
            resolveSizeAndState(
                max(maxWidth, suggestedMinimumWidth),
                widthMeasureSpec,
                childState
            ),
            resolveSizeAndState(
                maxHeight,
                heightMeasureSpec,
                childState shl MEASURED_HEIGHT_STATE_SHIFT
            )
        )

    }
}
