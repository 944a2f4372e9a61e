/*
 * Routes passcode view events: a matched or successful entry calls goBackIfMainActivity, forgot
 * opens the forgot dialog, and a failed entry is ignored.
 */
package app.security.lock

import com.hanks.passcodeview.PasscodeView

class PasscodeCallback(val fragment: SecurityPasswordFragment) :
    PasscodeView.PasscodeViewListener() {
    override fun onSecurityPassMatched() {
        fragment.goBackIfMainActivity()
    }

    override fun onForgot() {
        fragment.forgotDialog?.show()
    }

    override fun onSuccess(number: String) {
        fragment.goBackIfMainActivity()
    }

    override fun onFail(s: String?) {
    }
}
