/*
 * Takes a newly entered passcode while no lock exists, stores it as the original, turns the lock
 * on and leaves the screen.
 */
package app.security.lock

import ads.facebook.AppUtils
import com.hanks.passcodeview.PasscodeView

class PasscodeSetListener(
   private val lockFragment: LockAppFragment
) : PasscodeView.PasscodeViewListener() {
    override fun onFail(passcode: String?) {
    }

    override fun onSuccess(number: String) {
        AppUtils.putString("KEY_PASS_ORIGINAL", number)
        AppUtils.putBoolean("KEY_APP_LOCKED", true)
        lockFragment.goBackIfMainActivity()
    }
}
