package app.iap;

import com.firemobile.writediary.notes.lite.R;
import com.lorneza.dinotelites.MainActivity;

import ads.facebook.AppUtils;
import app.model.type.ActionType;
import app.ui.Logger;

/**
 * Runs on the UI thread, posted by PurchaseCallback, because it shows toasts and changes the UI.
 */
public final class PurchaseResultRunnable implements Runnable {
    public final e.b.a.a.g_2 result;
    public final MainActivity activity;

    public PurchaseResultRunnable(e.b.a.a.g_2 result, MainActivity activity) {
        this.result = result;
        this.activity = activity;
    }

    @Override
    public final void run() {
        e.b.a.a.g_2 purchaseResult = this.result;
        MainActivity mainActivity = this.activity;
        // 0 means the purchase went through
        if (purchaseResult.a == 0) {
            MainActivity.onPurchaseSuccess(mainActivity);
            ActionType action = ActionType.USER_PURCHASED;
            // The event is recorded by enum name, so renaming USER_PURCHASED changes the recorded
            // string.
            e.c.a.a.a(mainActivity).d(action.name(), null);
        } else {
            // Every non-zero code takes this path alike.
            Logger.log(mainActivity.logTag, "BUY NOT DONE");
            AppUtils.showToast(R.string.iap_purchase_error);
        }
    }
}
