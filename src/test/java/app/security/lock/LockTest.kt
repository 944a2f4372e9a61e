/*
 * Tests the passcode lock. The drawer switch opens a screen where a code is entered twice to set
 * it. Later launches open on a password screen until the stored code is entered, and the switch
 * plus the right code turns the lock off. State passes between launches only through AppUtils
 * keys, so tests seed them before opening. The forgot-passcode test starts a local mail server,
 * gives its base URL through a system property and reads the mailed code from the outbox folder.
 */
package app.security.lock

import ads.facebook.AppUtils
import app.idle
import app.openMain
import app.tap
import android.content.Context
import android.view.View
import android.widget.EditText
import app.ui.dialog.ConfirmDialog
import app.ui.dialog.ConfirmEditDialog
import app.ui.dialog.NotifyDialog
import com.firemobile.writediary.notes.lite.R
import com.google.android.material.switchmaterial.SwitchMaterial
import com.hanks.passcodeview.PasscodeView
import com.lorneza.dinotelites.MainActivity
import com.privoza.networklibs.server.ForgotPasswordServer
import app.home.ui.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LockTest {
    private val app: Context get() = RuntimeEnvironment.getApplication()

    /**
     * With signedIn, a user name and an email are stored first; without them the lock switch asks
     * for sign-in.
     */
    private fun main(signedIn: Boolean = true): MainActivity {
        if (signedIn) {
            AppUtils.putString("KEY_USER_NAME", "Ann")
            AppUtils.putString("KEY_USER_EMAIL", "ann@mail.test")
        }
        return openMain()
    }

    private fun enter(main: MainActivity, code: String) {
        val pad = main.findViewById<PasscodeView>(R.id.passcodeView)
        // Each keypad button carries its digit as a view tag, so every character is clicked by
        // looking up the view with that tag.
        code.forEach { pad.findViewWithTag<View>(it.toString()).performClick() }
        idle()
    }

    private fun lockSwitch(main: MainActivity) {
        tap(main.findViewById(R.id.iv_nav_main))
        // toggle flips the switch state directly, which fires its change listener as a user tap
        // would.
        main.findViewById<SwitchMaterial>(R.id.Switch).toggle()
        idle()
    }

    @Test
    fun drawerSwitchSetsAPasscodeAndTheLockScreenAtStartChecksIt() {
        val first = main()
        lockSwitch(first)
        assertTrue(first.currentFragment is LockAppFragment)
        enter(first, "1234")
        // Entering the same code a second time confirms and saves it, and returns to home.
        enter(first, "1234")
        assertTrue(first.currentFragment is HomeFragment)
        assertEquals(true, AppUtils.getBoolean("KEY_APP_LOCKED", false))

        val next = main()
        assertTrue(next.currentFragment is SecurityPasswordFragment)
        enter(next, "4321")
        // A wrong code keeps the password screen, and the back key does not leave it either.
        assertTrue(next.currentFragment is SecurityPasswordFragment)
        next.onBackPressed()
        idle()
        assertTrue(next.currentFragment is SecurityPasswordFragment)
        enter(next, "1234")
        assertTrue(next.currentFragment is HomeFragment)
    }

    @Test
    fun drawerSwitchWithTheRightCodeDisablesTheLock() {
        AppUtils.putBoolean("KEY_APP_LOCKED", true)
        AppUtils.putString("KEY_PASS_ORIGINAL", "5678")
        val main = main()
        enter(main, "5678")
        lockSwitch(main)
        assertTrue(main.currentFragment is LockAppFragment)
        enter(main, "1111")
        assertTrue(main.currentFragment is LockAppFragment)
        enter(main, "5678")
        assertTrue(main.currentFragment is HomeFragment)
        assertEquals(false, AppUtils.getBoolean("KEY_APP_LOCKED", true))
        // Disabling the lock leaves the stored code as an empty string; the default "x" would show
        // if the key were missing.
        assertEquals("", AppUtils.getString("KEY_PASS_ORIGINAL", "x"))
    }

    @Test
    fun settingALockWithoutSignInAsksForGmailFirst() {
        val main = main(signedIn = false)
        lockSwitch(main)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is ConfirmDialog && dialog.isShowing)
    }

    @Test
    fun forgotPasscodeMailsACodeThatUnlocks() {
        val outbox = File(app.cacheDir, "outbox")
        // Port 0 lets the system choose a free port; mails are written as files into the outbox
        // folder.
        val server = ForgotPasswordServer(0, outbox)
        System.setProperty("networklibs.baseUrl", server.baseUrl)
        try {
            AppUtils.putBoolean("KEY_APP_LOCKED", true)
            AppUtils.putString("KEY_PASS_ORIGINAL", "5678")
            val main = main()
            main.findViewById<PasscodeView>(R.id.passcodeView).forgotView.performClick()
            val forgot = ShadowDialog.getLatestDialog() as ConfirmEditDialog
            forgot.findViewById<EditText>(R.id.edtOne).setText("bob@mail.test")
            tap(forgot.findViewById(R.id.ln_ok))
            // An address other than the signed-in one is rejected with the error toast.
            assertEquals(app.getString(R.string.dialog_forgot_error_email), ShadowToast.getTextOfLatestToast())

            // An address with spaces around it is accepted, so the comparison is made on trimmed
            // text.
            forgot.findViewById<EditText>(R.id.edtOne).setText(" ann@mail.test ")
            tap(forgot.findViewById(R.id.ln_ok))
            // Polls for up to about five real seconds while the network call runs, idling the
            // looper between tries.
            for (i in 0 until 50) if (ShadowDialog.getLatestDialog() is NotifyDialog) break else { Thread.sleep(100); idle(1) }
            assertTrue(ShadowDialog.getLatestDialog() is NotifyDialog)
            val mail = outbox.listFiles()!!.single().readText()
            assertTrue(mail.startsWith("To: ann@mail.test"))
            // The code is the last four characters of the mail; entering it unlocks the app.
            enter(main, mail.trim().takeLast(4))
            assertTrue(main.currentFragment is HomeFragment)
        } finally {
            // Runs in finally, so the server stops and the property is cleared even when an
            // assertion fails.
            server.stop()
            System.clearProperty("networklibs.baseUrl")
        }
    }
}
