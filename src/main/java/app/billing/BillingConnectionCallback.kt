package app.billing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs once billing is connected: queries the purchases already owned for purchasesListener.
 */
class BillingConnectionCallback(private val iapService: BillingIapService) : Runnable {
    override fun run() {
        CoroutineScope(Dispatchers.Main).launch { iapService.queryOldPurchaseHistory() }
    }
}
