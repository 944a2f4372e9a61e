/*
 * Checks that CustomToast.makeToast builds a toast whose custom view shows the message in its
 * toast_text view and whose background is a NinePatchDrawable, with red and white passed as
 * colors.
 */
package app.toast

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.NinePatchDrawable
import android.widget.TextView
import android.widget.Toast
import com.firemobile.writediary.notes.lite.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomToastTest {
    @Test
    fun tintedToastShowsTheMessageOnTheNinePatchFrame() {
        val toast = CustomToast.makeToast(RuntimeEnvironment.getApplication(), "No network", null, 0, Color.RED, Color.WHITE, Toast.LENGTH_SHORT, false, true)
        // Toast.view is deprecated, hence the suppression, and the non-null assertion fails the
        // test if makeToast set no custom view.
        @Suppress("DEPRECATION") val view = toast.view!!
        assertEquals("No network", view.findViewById<TextView>(R.id.toast_text).text.toString())
        assertTrue(view.background is NinePatchDrawable)
    }
}
