/*
 * Runnable that calls a Scheduler callback when run, and skips the call when the callback is null.
 */
package app.ui;

public class CallbackRunnable implements Runnable {
    public final Scheduler.Callback callback;

    public CallbackRunnable(Scheduler scheduler, Scheduler.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (this.callback != null) {
            this.callback.onComplete();
        }
    }
}
