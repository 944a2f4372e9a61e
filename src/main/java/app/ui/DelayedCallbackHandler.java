/*
 * Handler.Callback that runs a Scheduler callback for any message it gets;
 * Scheduler.sendCallbackDelayed pairs it with a delayed empty message.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

public final class DelayedCallbackHandler implements Handler.Callback {
    public final Scheduler.Callback callback;

    @Override
    public final boolean handleMessage(Message message) {
        if (this.callback != null) {
            this.callback.onComplete();
        }
        // Returning true marks the message as handled, so the Handler's own handleMessage is
        // skipped.
        return true;
    }

    public DelayedCallbackHandler(Scheduler.Callback callback) {
        this.callback = callback;
    }
}
