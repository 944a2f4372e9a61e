/*
 * Handles Play Billing callbacks for the remove-ads product. When SKU details arrive, it puts the
 * price into the main screen's remove-ads dialog and launches the purchase flow. When purchase
 * results arrive, it grants the purchase, acknowledges it first, or shows a toast. Both paths
 * reach the billing client through the shared BillingIapService.instance and create that instance
 * if none exists yet. Granting goes through MainActivity.onPurchased, and acknowledgement results
 * go to PurchaseCallback.
 */
package app.iap

import ads.facebook.AppUtils
import com.tracking.event.ErrorReporter
import app.billing.BillingIapService
import app.model.type.ActionType
import app.ui.Logger
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.firemobile.writediary.notes.lite.R
import com.lorneza.dinotelites.MainActivity

/**
 * The activity supplies the log tag, hosts the billing flow and receives the onPurchased call.
 */
class PurchaseListener(private val mainActivity: MainActivity): BillingIapService.PurchaseUpdateListener {
    // Implement PurchaseUpdateListener interface
    override fun onSkuDetailsResponse(
            responseCode: Int, skuDetailsList: List<SkuDetails>?) {

        // SKU details response Callback
        if (skuDetailsList != null && skuDetailsList.isNotEmpty()) {

            // Loop through response and log key values of SKU
            for (skuDetails: SkuDetails? in skuDetailsList) {
                // The responseCode is never checked here, so a non-empty list alone decides the
                // path; a null element in the list throws at this line.
                val sku = skuDetails!!.sku
                val price = skuDetails.price

                Logger.debugLog(mainActivity.TAG, "SKU = $sku")
                Logger.debugLog(mainActivity.TAG, "Price = $price")
                // Only this product ID starts a flow; any other SKU is just logged, and if none
                // match, nothing further happens.
                if (sku == "com.notes.lite.test.remove.ad") {
                    Logger.debugLog(mainActivity.TAG, "Show Purchase Item flow")
                    if (mainActivity.removeAdsDialog != null) mainActivity.removeAdsDialog!!.setPrice(price)

                    // Lazily creates the shared service so the billing client lookup below has an
                    // instance to read.
                    if (BillingIapService.instance == null) {
                        BillingIapService.instance = BillingIapService()
                    }
                    val billingService = BillingIapService.instance as BillingIapService
                    Logger.debugLog("BillingIapService1", "purchaseItem")

                    // Launch the billing flow for the selected SKU
                    val billingClient = billingService.billingClient ?: return
                    billingClient.launchBillingFlow(mainActivity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build())
                    // Stops at the first matching SKU, so each response launches at most one
                    // billing flow.
                    break
                }
            } // loop end
        } else { // else for SKU available or not

            // Reached for both a null list and an empty list.
            Logger.debugLog(mainActivity.TAG, "Item not available on store! Close App and Retry")
            AppUtils.showToastRes(R.string.iap_purchase_error)
        }
    }

    override fun onPurchasesUpdated(responseCode: Int, purchases: MutableList<Purchase>?) {
        // Implement PurchaseUpdateListener.onPurchasesUpdated()
        // Response codes: 0 = OK, 1 = user canceled, 7 = item already owned
        if (responseCode == 0
                && purchases != null) {
            // Only the first purchase is examined; any further entries in the list are ignored.
            val purchase = purchases[0]
            // A raw purchase state of 4 means the purchase is pending
            if (purchase.purchaseState != Purchase.PurchaseState.PENDING) {
                // An already acknowledged purchase is granted at once and recorded as a user
                // purchase event.
                if (purchase.isAcknowledged) {
                    Logger.debugLog(mainActivity.TAG, "BUY DONE ")
                    MainActivity.onPurchased(mainActivity)
                    ErrorReporter.getInstance(mainActivity).logEvent(
                            ActionType.USER_PURCHASED.name,null)
                } else {
                    //Ack.
                    if (BillingIapService.instance == null) {
                        BillingIapService.instance = BillingIapService()
                    }
                    val billingService = BillingIapService.instance as BillingIapService
                    val purchaseToken = purchase.purchaseToken
                    // This branch never calls onPurchased itself; what happens after
                    // acknowledgement is up to PurchaseCallback.
                    val acknowledgeListener = PurchaseCallback(mainActivity)
                    val acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
                    // When billingClient is null, the acknowledge call is skipped with no message.
                    billingService.billingClient?.acknowledgePurchase(acknowledgeParams, acknowledgeListener)
                }
            } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                Logger.debugLog(mainActivity.TAG, "BUY NOT DONE. PENDING")
                AppUtils.showToastRes(R.string.iap_purchase_pending)
            }
        } else if (responseCode == 1) {
            // Handle an error caused by a user cancelling the purchase flow.
            Logger.debugLog(mainActivity.TAG, "BUY CANCEL")
            AppUtils.showToastRes(R.string.iap_purchase_error)
        } else if (responseCode == 7) {
            // The item is already owned.
            Logger.debugLog(mainActivity.TAG, "BUY ALREADY DONE")
            // Already owned items are granted without acknowledgement and without logging the
            // purchase event.
            MainActivity.onPurchased(mainActivity)
        } else {
            // Also reached when responseCode is 0 but purchases is null.
            Logger.debugLog(mainActivity.TAG, "BUY OTHERS ERROR")
            AppUtils.showToastRes(R.string.iap_purchase_error)
        }
    }

}
