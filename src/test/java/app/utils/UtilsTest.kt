/*
 * Checks AppUtils.setTouchListenerL on a bare 100x100 view. A press scales the view to 0.9, and
 * lifting inside restores scale 1 and fires the ClickListener once. A press dragged outside before
 * the lift restores the scale without a click.
 */
package app.utils

import android.app.Application
import android.view.MotionEvent
import android.view.View
import ads.facebook.AppUtils
import app.ads2.ClickListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UtilsTest {
    @Test
    fun touchHelperClicksOnlyOnTouchUpInsideTheView() {
        val view = View(RuntimeEnvironment.getApplication())
        // Gives the view real bounds, which the inside and outside positions at x 50 and x 150 are
        // measured against.
        view.layout(0, 0, 100, 100)
        var clicks = 0
        AppUtils.setTouchListenerL(view, ClickListener { _, _ -> clicks++ })
        // Every event uses y 50 and zero timestamps; only the action and x change.
        fun send(action: Int, x: Float) = view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 50f, 0))

        send(MotionEvent.ACTION_DOWN, 50f)
        assertEquals(0.9f, view.scaleX)
        send(MotionEvent.ACTION_UP, 50f)
        assertEquals(1, clicks)
        assertEquals(1f, view.scaleX)

        // Dragged out of the view before lifting: cancelled, no click.
        send(MotionEvent.ACTION_DOWN, 50f)
        // x 150 lies past the view's 100-pixel right edge.
        send(MotionEvent.ACTION_MOVE, 150f)
        send(MotionEvent.ACTION_UP, 150f)
        assertEquals(1, clicks)
        assertEquals(1f, view.scaleX)
    }
}
