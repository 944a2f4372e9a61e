/*
 * Reports a forgot-password network result back to the LockAppFragment it holds. On failure, or on
 * any response code other than 100, it records the call time and shows the network error dialog.
 * On code 100 it saves pendingSecurityPass as the new security passcode, records the call time,
 * marks success, tracks the action and shows the email-sent dialog.
 */
package app.security.lock

import ads.facebook.AppUtils
import app.model.type.ActionType
import com.privoza.networklibs.core.model.ResponseApiForgotPassword
import com.privoza.networklibs.core.network.NetResponse
import com.privoza.networklibs.core.network.NetworkCallback
import com.privoza.networklibs.core.network.NetworkError

class LockForgotPasswordCallback(
    private val lockFragment: LockAppFragment
) : NetworkCallback() {

    override fun onFailed(error: NetworkError){
        lockFragment.dismissProgress()
        lockFragment.saveLastForgotCallTime()
        // The failed status is written only when a network is reported; the error dialog shows in
        // both cases.
        if (AppUtils.isNetworkAvailable(lockFragment.context)) {
            lockFragment.markCallApiFailed()
            lockFragment.networkErrorDialog?.show()
        } else {
            lockFragment.networkErrorDialog?.show()
        }
    }

    override fun onSuccess(result: Any?) {

        val response = result as NetResponse?
        val meta = response?.meta
        if (!meta!!.isSuccess) return

        lockFragment.dismissProgress()

        val data = response!!.data as ResponseApiForgotPassword
        when (data.code) {
            100 -> {
                lockFragment.saveLastForgotCallTime()
                // The new passcode goes both to storage and to the view, so the two agree without
                // re-reading.
                AppUtils.putString("KEY_PASS_SECURITY", lockFragment.pendingSecurityPass)
                lockFragment.binding.passcodeView.setSecurityPass(lockFragment.pendingSecurityPass)
                lockFragment.bundle?.clear()
                lockFragment.bundle?.putString("KEY_CALL_API_STATUS", "success")
                lockFragment.trackAction(ActionType.FORGOT_PASSWORD)
                lockFragment.emailSentDialog?.show()
            }
            else -> {
                lockFragment.saveLastForgotCallTime()
                lockFragment.markCallApiFailed()
                lockFragment.networkErrorDialog?.show()
            }
        }
    }
}
