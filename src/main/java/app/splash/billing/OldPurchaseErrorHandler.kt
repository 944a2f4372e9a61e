/*
 * When the billing service reports an error while checking earlier purchases, logs the code and,
 * unless removeAdsPurchased is set, continues with SplashActivity.checkFirebase.
 */
package app.splash.billing

import app.billing.BillingIapService
import app.ui.Logger
import com.lorneza.dinotelites.ui.activities.SplashActivity

class OldPurchaseErrorHandler (val activity: SplashActivity): BillingIapService.ErrorListener {

    override fun onError(errorCode: Int) {
        Logger.debugLog("SplashActivity", "onQueryOldPurchase onErrorCode > $errorCode")

        if (!activity.removeAdsPurchased) {
            SplashActivity.checkFirebase(activity)
        }
    }
}
