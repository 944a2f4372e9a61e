/*
 * Handles a purchase acknowledgement result on the UI thread. On the success code it marks the
 * activity as purchased through its companion and logs a USER_PURCHASED event under the enum's
 * name with no extra data. Any other code is logged under the activity's tag and shown to the user
 * as an error toast.
 */
package app.iap;

import com.android.billingclient.api.BillingResult;
import com.firemobile.writediary.notes.lite.R;
import com.lorneza.dinotelites.MainActivity;

import ads.facebook.AppUtils;
import com.tracking.event.ErrorReporter;
import app.model.type.ActionType;
import app.ui.Logger;

public final class PurchaseResultRunnable implements Runnable {
    public final BillingResult result;
    public final MainActivity activity;

    public PurchaseResultRunnable(BillingResult result, MainActivity activity) {
        this.result = result;
        this.activity = activity;
    }

    @Override
    public final void run() {
        BillingResult purchaseResult = this.result;
        MainActivity mainActivity = this.activity;
        // 0 means the purchase went through
        if (purchaseResult.getResponseCode() == 0) {
            MainActivity.Companion.onPurchased(mainActivity);
            ActionType action = ActionType.USER_PURCHASED;
            ErrorReporter.getInstance(mainActivity).logEvent(action.name(), null);
        } else {
            Logger.debugLog(mainActivity.getTAG(), "BUY NOT DONE");
            AppUtils.showToastRes(R.string.iap_purchase_error);
        }
    }
}
