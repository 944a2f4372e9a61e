/*
 * Logs the billing error code under the DebugDataFragment tag; nothing else happens.
 */
package app.diary.create

import app.billing.BillingIapService
import app.ui.Logger

class IapRemoveErrorListener : BillingIapService.ErrorListener {
    override fun onError(code: Int) {
        Logger.debugLog("DebugDataFragment", "removeIapPurchased Error= $code")
    }
}
