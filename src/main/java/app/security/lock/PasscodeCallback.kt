package app.security.lock

import com.hanks.passcodeview.PasscodeView

class PasscodeCallback(val fragment: SecurityPasswordFragment) :
    PasscodeView.c_2() {
    override fun a() {
        fragment.goBackIfMainActivity()
    }

    override fun c() {
        fragment.forgotDialog?.show()
    }

    override fun d(number: String) {
        fragment.goBackIfMainActivity()
    }

    override fun b(s: String?) {
    }
}
