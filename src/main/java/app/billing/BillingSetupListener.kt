/*
 * Receives one service's billing setup results and turns them into that service's onConnected or
 * errorListener callbacks.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

import app.ui.Logger

class BillingSetupListener(val iapService: BillingIapService): BillingClientStateListener {

    override fun onBillingServiceDisconnected() {
        // A disconnect is reported as code -1, and nothing here starts a new connection.
        iapService.errorListener?.onError(-1)
        logd("onBillingServiceDisconnected > Retry")
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val mResponse = billingResult.responseCode
        logd("onBillingSetupFinished = $mResponse")
        // Only OK runs onConnected. Every other code goes to errorListener unchanged.
        when (mResponse) {
            BillingClient.BillingResponseCode.OK -> {
                logd("IAP READY")
                // run callback
                iapService.onConnected?.run()
            }
            else -> {
                iapService.errorListener?.onError(mResponse)
            }
        }
    }

}

private fun logd(msg: String){
    Logger.debugLog("BillingIapService1", msg)
}
