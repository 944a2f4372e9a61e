/*
 * Handles the owned-purchases result of the debug remove-ads flow. With a null or empty list, it
 * stores REMOVE_ADS as false. Otherwise it searches for the test remove-ads SKU, consumes the
 * first match through the shared BillingIapService singleton and toasts whether a match was found.
 */
package app.diary.create

import app.billing.BillingIapService
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import ads.facebook.AppUtils

class IapPurchasesListener : BillingIapService.PurchasesListener {
    override fun onPurchasesLoaded(purchases: List<Purchase>?) {
        if (purchases == null || purchases.isEmpty()) {
            AppUtils.putBoolean("REMOVE_ADS", false)
        } else {
            var isSkuExist = false
            for (purchase in purchases) {
                // Only each purchase's first SKU is compared, and the loop breaks after the first
                // match, so at most one purchase is consumed.
                if (purchase.skus[0] == "com.notes.lite.test.remove.ad") {
                    if (BillingIapService.instance == null) {
                        BillingIapService.instance = BillingIapService()
                    }
                    val billingIapService = BillingIapService.instance as BillingIapService
                    val consumeParams = ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                    billingIapService.billingClient?.consumeAsync(consumeParams, RemoveAdsListener.instance)
                    // This toast appears as soon as consumption is requested, before
                    // RemoveAdsListener receives the result.
                    AppUtils.showToast("remove IAP Success. tat app bat lai di")
                    isSkuExist = true
                    break
                }
            }
            if (!isSkuExist) {
                AppUtils.showToast("remove IAP Failed. Purchase ko ton tai")
            }
        }
    }
}
