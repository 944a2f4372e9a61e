/*
 * Reacts to passcode view events for the lock fragment. A match or a success clears both stored
 * passes and the locked flag, then leaves via goBackIfMainActivity. Forgot opens the fragment's
 * forgot dialog, and a failed entry changes nothing.
 */
package app.security.lock

import com.hanks.passcodeview.PasscodeView
import ads.facebook.AppUtils.putBoolean
import ads.facebook.AppUtils.putString

class PasscodeListener(
    val fragment: LockAppFragment
) : PasscodeView.PasscodeViewListener() {
    override fun onSecurityPassMatched() {
        //Un-lock the lock mode.
        putString("KEY_PASS_ORIGINAL", "")
        putString("KEY_PASS_SECURITY", "")
        putBoolean("KEY_APP_LOCKED", false)
        fragment.goBackIfMainActivity()
    }

    override fun onForgot() {
        fragment.forgotDialog?.show()
    }

    override fun onSuccess(number: String) {
        //Un-lock the lock mode.
        putString("KEY_PASS_ORIGINAL", "")
        putString("KEY_PASS_SECURITY", "")
        putBoolean("KEY_APP_LOCKED", false)
        fragment.goBackIfMainActivity()
    }

    override fun onFail(s: String) {
        //DO NOTHING
    }
}
