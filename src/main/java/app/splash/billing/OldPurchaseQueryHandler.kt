/*
 * Handles the list of earlier purchases that the billing service returns to the splash screen. It
 * looks for a purchase whose first SKU is the remove-ads product. On a match it sets adInitDone
 * and calls setAdsRemoved(true); otherwise it stores false under REMOVE_ADS. Every path ends in
 * SplashActivity.checkFirebase, so the splash flow goes on whether or not anything was bought.
 */
package app.splash.billing

import ads.facebook.AppUtils
import app.billing.BillingIapService
import app.ui.Logger
import com.android.billingclient.api.Purchase
import com.lorneza.dinotelites.ui.activities.SplashActivity

class OldPurchaseQueryHandler(val activity: SplashActivity) :
    BillingIapService.PurchasesListener {

    override fun onPurchasesLoaded(purchases: List<Purchase>?) {
        Logger.taggedInfoLog(
            "SplashActivity",
            "> start onQueryOldPurchase"
        )
        if (purchases != null && purchases.isNotEmpty()) {


            var purchased = false

            for (i in 0 until purchases.size) {
                Logger.debugLog(
                    "SplashActivity",
                    "onQueryOldPurchase > " + purchases[i]
                )
                // Only the first SKU is compared, and the loop stops at the first
                // match.
                val skuName = purchases[i].skus[0]
                if (skuName == "com.notes.lite.test.remove.ad") {
                    Logger.debugLog(
                        "SplashActivity",
                        "REMOVE AD BOUGHT: " + purchases[i].purchaseToken
                    )
                    purchased = true
                    activity.adInitDone = true
                    break
                }
            } // for

            if (purchased) {
                activity.setAdsRemoved(true)
            } else {
                // This overwrites any stored value, so a REMOVE_ADS of true is cleared when
                // purchases exist but none of them matches.
                AppUtils.putBoolean("REMOVE_ADS", false)
            }
        } else {
            Logger.debugLog("SplashActivity", "onQueryOldPurchase > EMPTY ITEM PURCHASED")
            // This writes only when the stored value is already false or absent, so a stored true
            // survives a null or empty purchase list.
            if (!AppUtils.getBoolean("REMOVE_ADS", false)) {
                AppUtils.putBoolean("REMOVE_ADS", false)
            }
        }
        SplashActivity.checkFirebase(activity)
    }
}
