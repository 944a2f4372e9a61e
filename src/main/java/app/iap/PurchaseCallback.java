package app.iap;

import com.lorneza.dinotelites.MainActivity;

public final class PurchaseCallback {
    public final MainActivity activity;

    public PurchaseCallback(MainActivity activity) {
        this.activity = activity;
    }

    public final void onPurchaseResult(e.b.a.a.g_2 result) {
        MainActivity mainActivity = this.activity;
        // Always posted with runOnUiThread, which runs it at once when already on the UI thread.
        mainActivity.runOnUiThread(new PurchaseResultRunnable(result, mainActivity));
    }
}
