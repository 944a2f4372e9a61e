package app.backuprestore;

import com.google.android.gms.tasks.OnFailureListener;

import app.ui.Logger;

/**
 * Shared, stateless failure listener that only logs the exception message and shows nothing.
 */
public final class SignInFailureLogger implements OnFailureListener {
    public static final SignInFailureLogger INSTANCE = new SignInFailureLogger();

    @Override
    public final void onFailure(Exception exc) {
        int i2 = BackupRestoreFragment.DEFAULT_FLAG;
        Logger.infoLog("onFailure: " + exc.getMessage());
    }
}
