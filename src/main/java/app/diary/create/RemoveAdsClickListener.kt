/*
 * Starts billing for the debug remove-ads flow. It reuses or creates the BillingIapService
 * singleton and connects it with the fragment's context. It assigns the error, purchases and
 * connection callbacks, and only then calls startConnection, so the callbacks are in place first.
 */
package app.diary.create

import android.view.View
import app.billing.BillingConnectionCallback
import app.billing.BillingIapService

class RemoveAdsClickListener(val fragment: DebugDataFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (BillingIapService.instance == null) {
            BillingIapService.instance = BillingIapService()
        }
        val billingIapService: BillingIapService = BillingIapService.instance as BillingIapService
        billingIapService.connect(fragment.requireContext())
        billingIapService.debugEnabled = false
        billingIapService.errorListener = IapRemoveErrorListener()
        billingIapService.purchasesListener = IapPurchasesListener()
        billingIapService.onConnected = BillingConnectionCallback(billingIapService)
        billingIapService.startConnection()
    }
}
