/*
 * When the scheduler callback completes, opens the app page for a fixed package name through the
 * helper, with the main activity as context.
 */
package app.iap;

import com.lorneza.dinotelites.MainActivity;

import ads.facebook.AppUtils;
import app.ui.Scheduler;

public final class RateAppListener implements Scheduler.Callback {
    public final MainActivity activity;

    public RateAppListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        MainActivity mainActivity = this.activity;
        AppUtils.openAppPage(mainActivity, "com.example.notes");
    }
}
