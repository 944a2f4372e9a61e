package app.security.lock

import com.hanks.passcodeview.PasscodeView
import ads.facebook.AppUtils.putBoolean
import ads.facebook.AppUtils.putString

class PasscodeListener(
    val fragment: LockAppFragment
) : PasscodeView.c_2() {
    override fun a() {
        //Un-lock the lock mode.
        putString("KEY_PASS_ORIGINAL", "")
        putString("KEY_PASS_SECURITY", "")
        putBoolean("KEY_APP_LOCKED", false)
        fragment.goBackIfMainActivity()
    }

    override fun c() {
        fragment.forgotDialog?.show()
    }

    override fun d(number: String) {
        //Un-lock the lock mode.
        putString("KEY_PASS_ORIGINAL", "")
        putString("KEY_PASS_SECURITY", "")
        putBoolean("KEY_APP_LOCKED", false)
        fragment.goBackIfMainActivity()
    }

    override fun b(s: String) {
        //DO NOTHING
    }
}
