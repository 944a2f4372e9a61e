package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetailsParams

/**
 * Runs once billing is connected: asks for the details of the given in-app items and hands them to
 * purchaseUpdateListener.
 */
class BillingConnectedCallback(private val skuList: List<String>, private val iapService: BillingIapService) : Runnable {
    override fun run() {
        val params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.INAPP).build()
        iapService.billingClient?.querySkuDetailsAsync(params) { result, skuDetailsList ->
            iapService.purchaseUpdateListener?.onSkuDetailsResponse(result.responseCode, skuDetailsList)
        }
    }
}
