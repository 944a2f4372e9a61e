/*
 * Shared failure listener that only logs the exception's message at info level, through the single
 * reused INSTANCE.
 */
package app.backuprestore;

import com.google.android.gms.tasks.OnFailureListener;

import app.ui.Logger;

public final class FailureLogger implements OnFailureListener {
    public static final FailureLogger INSTANCE = new FailureLogger();

    @Override
    public final void onFailure(Exception exc) {
        Logger.infoLog("onFailure: " + exc.getMessage());
    }
}
