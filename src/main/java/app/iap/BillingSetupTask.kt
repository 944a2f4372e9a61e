/*
 * Runs as a no-argument function that sets up in-app billing. It reuses the shared
 * BillingIapService or lazily creates it, then attaches the error, purchase and connected
 * handlers. The connected handler receives the two product IDs.
 */
package app.iap

import app.billing.BillingConnectedCallback
import app.billing.BillingIapService
import com.lorneza.dinotelites.MainActivity

class BillingSetupTask(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        val skuList: MutableList<String> = ArrayList()
        skuList.add("com.notes.lite.test.remove.ad")
        skuList.add("com.notes.lite.test.purchased")
        if (BillingIapService.instance == null) {
            BillingIapService.instance = BillingIapService()
        }
        val billing = BillingIapService.instance as BillingIapService
        billing.connect(activity)
        billing.errorListener = IapErrorFallbackListener()
        billing.purchaseUpdateListener = PurchaseListener(activity)
        billing.onConnected = BillingConnectedCallback(skuList, billing)
        // Called last, once every handler is already assigned.
        billing.startConnection()
    }
}
