package app

import ads.facebook.AppUtils
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.lorneza.dinotelites.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs what the main looper has due within the given seconds. */
fun idle(seconds: Long = 5) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** A touch down and up inside the view (laying out its window first, as dialogs aren't), as the touch-up listeners expect. */
fun tap(view: View) {
    if (view.width == 0) view.rootView.run { measure(800 or (1 shl 30), 1200 or (1 shl 30)); layout(0, 0, 800, 1200) }
    val now = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
    idle()
}

/** The main screen as a later launch opens it (tutorial already seen). */
fun openMain(): MainActivity {
    AppUtils.putBoolean("SHARF_FIRST_OPEN_APP", false)
    val app = RuntimeEnvironment.getApplication()
    return Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get().also { idle() }
}
