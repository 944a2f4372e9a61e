/*
 * Suspends while the billing client lists owned in-app purchases, then gives purchasesListener
 * either that list or null.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.queryPurchasesAsync

import app.ui.Logger

suspend fun BillingIapService.queryOldPurchaseHistory() {

    // This is null when no client exists, which falls through to the run block below.
    val queryResult = billingClient?.queryPurchasesAsync("inapp")

    queryResult?.let { result ->

        if (debugEnabled) {
            val responseCode = result.billingResult.responseCode
            logd("queryOldPurchaseHistory > result.responseCode  = $responseCode")
            logd("result.purchasesList = ${result.purchasesList}")
        }

        // OK and ITEM_ALREADY_OWNED both count as success, and the list reaches the listener
        // before any logging. An empty list therefore means success with no purchases, while null
        // means failure.
        when (result.billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK,
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                val purchaseList: List<Purchase> = result.purchasesList
                purchasesListener?.onPurchasesLoaded(purchaseList)
                if (debugEnabled) {
                    purchaseList.forEach { purchase ->
                        logd("======================")
                        logd("PURCHASE 0 = $purchase")
                        logd("PURCHASE ID = ${purchase.orderId}")
                        logd("PURCHASE Time = ${purchase.purchaseTime}")
                        logd("PURCHASE Token = ${purchase.purchaseToken}")
                        logd("PURCHASE SKUs = ${purchase.skus}")
                        logd("PURCHASE Signature= ${purchase.signature}")
                    }
                }
            }
            else -> {
                purchasesListener?.onPurchasesLoaded(null)
            }
        }
    } ?: run {
        purchasesListener?.onPurchasesLoaded(null)
    }
}

private fun logd(msg: String){
    Logger.debugLog("BillingIapService1", msg)
}
