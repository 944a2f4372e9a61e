/*
 * Handles the forgot-password reply. A transport failure, or a reply whose meta reports success,
 * stamps the last call time. A data code of 100 installs the pending passcode and shows the
 * email-sent dialog, and other outcomes show the network error dialog.
 */
package app.security.lock

import ads.facebook.AppUtils
import com.privoza.networklibs.core.model.ResponseApiForgotPassword
import com.privoza.networklibs.core.network.NetResponse
import com.privoza.networklibs.core.network.NetworkCallback
import com.privoza.networklibs.core.network.NetworkError

class ForgotPasswordCallback(val fragment: SecurityPasswordFragment) :
    NetworkCallback() {
    override fun onFailed(error: NetworkError?) {
        fragment.dismissProgress()
        fragment.saveLastForgotCallTime()
        // The call is marked failed only when the device is online; offline, only the error dialog
        // shows.
        if (AppUtils.isNetworkAvailable(fragment.context)) {
            fragment.markCallApiFailed()
            fragment.networkErrorDialog?.show()
        } else {
            fragment.networkErrorDialog?.show()
        }
    }

    override fun onSuccess(netResponse: Any?) {
        val netResponse = netResponse as NetResponse?
        if (netResponse?.meta!!.isSuccess) {
            fragment.dismissProgress()
            val data = netResponse.data as ResponseApiForgotPassword
            // The pending passcode is written both to storage and to the passcode view, so the
            // next entry is checked against it.
            if (data.code == 100) {
                fragment.saveLastForgotCallTime()

                AppUtils.putString("KEY_PASS_SECURITY", fragment.pendingPassword)
                fragment.binding!!.passcodeView.securityPass = fragment.pendingPassword
                fragment.bundle?.clear()
                fragment.bundle?.putString("KEY_CALL_API_STATUS", "success")
                fragment.emailSentDialog?.show()
            } else {
                fragment.saveLastForgotCallTime()

                fragment.markCallApiFailed()
                fragment.networkErrorDialog?.show()
            }
        }
    }
}
