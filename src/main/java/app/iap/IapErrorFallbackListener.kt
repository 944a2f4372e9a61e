/*
 * Turns a billing error code into a toast: -2 shows the device-not-supported message, and every
 * other code shows a generic error.
 */
package app.iap

import app.billing.BillingIapService
import com.firemobile.writediary.notes.lite.R
import ads.facebook.AppUtils

class IapErrorFallbackListener : BillingIapService.ErrorListener {
    override fun onError(responseCode: Int) {
        if (responseCode == -2) {
            AppUtils.showToastRes(R.string.iap_not_support_device)
        } else {
            AppUtils.showToastRes(R.string.iap_error_others)
        }
    }
}
