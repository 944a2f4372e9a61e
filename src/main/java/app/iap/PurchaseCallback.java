/*
 * Receives the billing library's acknowledge-purchase response and posts it, wrapped in a
 * PurchaseResultRunnable, to the main activity's UI thread through runOnUiThread, where the
 * outcome is handled.
 */
package app.iap;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.lorneza.dinotelites.MainActivity;

public final class PurchaseCallback implements AcknowledgePurchaseResponseListener {
    public final MainActivity activity;

    public PurchaseCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult result) {
        onPurchaseResult(result);
    }

    public final void onPurchaseResult(BillingResult result) {
        MainActivity mainActivity = this.activity;
        mainActivity.runOnUiThread(new PurchaseResultRunnable(result, mainActivity));
    }
}
