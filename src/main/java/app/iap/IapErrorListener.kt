/*
 * Shows a toast for a billing error code: -2 gets the device-not-supported text, and any other
 * code gets the generic error.
 */
package app.iap

import app.billing.BillingIapService
import com.firemobile.writediary.notes.lite.R
import ads.facebook.AppUtils

class IapErrorListener : BillingIapService.ErrorListener {
    override fun onError(responseCode: Int) {
        if (responseCode == -2) {
            AppUtils.showToastRes(R.string.iap_not_support_device)
        } else {
            AppUtils.showToastRes(R.string.iap_error_others)
        }
    }
}
