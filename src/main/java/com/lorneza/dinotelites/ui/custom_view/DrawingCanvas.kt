/*
 * Records finger strokes as paths, each paired with the paint that was current when the stroke
 * began, and redraws them all over a solid background color. A touch-down starts and stores a new
 * path with the current paint, moves extend it, and lift-up notifies onPathChange. updatePaint
 * swaps in a fresh Paint, so strokes already stored keep their own settings. getBitmap snapshots
 * the view once at least one stroke exists.
 */
package com.lorneza.dinotelites.ui.custom_view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.view.drawToBitmap
import java.util.ArrayList

class DrawingCanvas(context: Context,attributeSet: AttributeSet?) : View(context, attributeSet) {
    private var paint: Paint= Paint()
    /**
     * onDraw draws this many strokes; each touch-down raises it together with paths and paints, so
     * all three stay in step while that is their only writer.
     */
    var pathCount=0;
    var paths=ArrayList<Path>()
    var paints= ArrayList<Paint>()
    private var currentPath = Path()
    var onPathChange: OnPathChangeListener? = null

    var canvasColor: Int = Color.WHITE
    

    init {

        paint.apply {

            strokeWidth=15f
            isAntiAlias=true
           isDither=true
            style=Paint.Style.STROKE
            strokeJoin=Paint.Join.MITER
            strokeCap=Paint.Cap.ROUND
            color=Color.BLACK
        }
    }

    @JvmOverloads
    fun updatePaint(strokeWidth: Float = this.paint.strokeWidth, color: Int = this.paint.color){
        // Builds a new Paint instead of changing the old one because stored strokes hold a
        // reference to the paint they started with, and changing it would restyle them.
        this.paint=Paint().apply {

            isAntiAlias=true
            isDither=true
            style=Paint.Style.STROKE
            this.strokeWidth= strokeWidth
            strokeJoin=Paint.Join.MITER
            strokeCap=Paint.Cap.ROUND
            this.color=color

        }

    }

    fun getBitmap(): Bitmap? {
        if (pathCount<=0) return null
      return  drawToBitmap()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawColor(canvasColor)
        for (i in 0 until pathCount){
            canvas?.drawPath(paths[i],paints[i])
        }
    }
    override fun onTouchEvent(event: MotionEvent?): Boolean {

        event?.let {  event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    currentPath= Path()
                    currentPath.moveTo(event.x, event.y)
                    paths.add(currentPath)
                    paints.add(paint)
                    pathCount++

                }
                MotionEvent.ACTION_MOVE -> {
                    currentPath.lineTo(event.x, event.y)

                }
                MotionEvent.ACTION_UP -> {
                    onPathChange?.onPathFinished()

                }
                else -> {}
            }
        }

        invalidate()
        // Returning true claims the gesture, so MOVE and UP events keep arriving after DOWN.
        return true

    }


    interface OnPathChangeListener {
        fun onPathFinished()
    }

}
