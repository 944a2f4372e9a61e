/*
 * Handles billing product lookups in order to price the remove-ads dialog. Each returned SKU and
 * price is logged, and the remove-ad item's price is passed to MainActivity's RemoveAdsDialog.
 * Purchase updates are ignored here.
 */
package app.iap

import app.billing.BillingIapService
import app.ui.Logger
import app.ui.dialog.RemoveAdsDialog
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.lorneza.dinotelites.MainActivity

class SkuDetailsListener(private val activity: MainActivity) :
    BillingIapService.PurchaseUpdateListener {
    /**
     * Left empty; purchase results are not handled by this listener.
     */
    override fun onPurchasesUpdated(responseCode: Int, purchases: MutableList<Purchase>?) {}
    override fun onSkuDetailsResponse(responseCode: Int, skuDetailsList: List<SkuDetails>?) {
        // Null and empty lists are treated alike and only logged, which leaves the dialog's price
        // unchanged.
        if (skuDetailsList == null || skuDetailsList.isEmpty()) {
            Logger.debugLog(activity.TAG, "Item not available on store! Close App and Retry")
        } else {
            for (skuDetails in skuDetailsList) {
                val sku = skuDetails.sku
                val price = skuDetails.price
                Logger.debugLog(activity.TAG, "SKU = $sku")
                Logger.debugLog(activity.TAG, "Price = $price")
                // Stops at the first remove-ad match; the price is skipped while removeAdsDialog is
                // null.
                if ("com.notes.lite.test.remove.ad" == sku) {
                    val dialog: RemoveAdsDialog? = activity.removeAdsDialog
                    dialog?.setPrice(price)
                    break
                }
            }
        }
    }
}
