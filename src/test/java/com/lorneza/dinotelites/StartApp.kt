/*
 * Launches the app from its package's launch intent under Robolectric and prints a line for each
 * screen it reaches instead of asserting. open builds the activity an intent names and recursively
 * follows each activity it starts until one starts nothing more. describe prints MainActivity's
 * fragment and diary titles, or another activity's intro title. When the first screen has the
 * tutorial start button, it taps through the tutorial, then launches again to show the later
 * start.
 */
package com.lorneza.dinotelites

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.firemobile.writediary.notes.lite.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start command: runs the app with Robolectric as its host and prints each screen it reaches.
 * Run: mvn -B -q -o test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    /**
     * Runs the paused main looper over five seconds of virtual time so splash delays and posted
     * starts have happened before nextStartedActivity is read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

    /** Starts the activity the intent names and follows the activities it starts, until one stays. */
    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        idle()
        // nextStartedActivity removes the recorded start, and null means this activity stays,
        // which ends the recursion.
        val next = shadowOf(activity).nextStartedActivity ?: return activity
        return open(next)
    }

    private fun describe(activity: Activity): String = when (activity) {
        is MainActivity -> {
            val list = activity.findViewById<RecyclerView>(R.id.rv_diary_main)
            // Lists attached rows only, that is, the ones laid out on screen.
            val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_title_diary).text }
            "home (${activity.currentFragment?.javaClass?.simpleName}): ${titles.size} diaries $titles"
        }
        else -> {
            // findViewById returns null when the activity has no tvIntroTitle view, and the
            // printed title then reads null.
            val title = activity.findViewById<TextView>(R.id.tvIntroTitle)?.text
            "${activity.javaClass.simpleName}: \"$title\""
        }
    }

    private fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // Down and up share one timestamp at the view's centre.
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.width / 2f, view.height / 2f, 0))
        idle()
    }

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val first = open(launcher)
        println("first launch -> " + describe(first))
        if (first.findViewById<View>(R.id.btn_tvStart) != null) {
            repeat(3) { tap(first.findViewById(R.id.tvStart)) }
            tap(first.findViewById(R.id.btn_tvStart))
            // The tutorial's start is recorded on the first activity, so its next started intent
            // is followed from there.
            println("tutorial Next x3, Start -> " + describe(open(shadowOf(first).nextStartedActivity)))
        }
        // Reuses the same launcher intent after the tutorial flow has run, to show what a later
        // launch opens.
        println("later launch -> " + describe(open(launcher)))
    }
}
