/*
 * Handler.Callback that runs a Scheduler callback for any message; Scheduler.sendCallbackNow pairs
 * it with an empty message sent at once.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

public final class ImmediateCallbackHandler implements Handler.Callback {
    public final Scheduler.Callback callback;

    @Override
    public final boolean handleMessage(Message message) {
        if (this.callback != null) {
            this.callback.onComplete();
        }
        // Returning true keeps the message away from the Handler's own handleMessage.
        return true;
    }

    public ImmediateCallbackHandler(Scheduler.Callback callback) {
        this.callback = callback;
    }
}
