/*
 * Handles the backup-now click. When the fragment allows the click, it reads the view model's
 * signedIn value. A signed-in user starts handleUpdateFile, and anyone else gets the sign-in
 * toast.
 */
package app.backuprestore;

import android.view.View;

import com.firemobile.writediary.notes.lite.R;

import java.util.Objects;

import ads.facebook.AppUtils;

public final class BackupNowClickListener implements View.OnClickListener {
    public final BackupRestoreFragment fragment;

    public BackupNowClickListener(BackupRestoreFragment backupRestoreFragment) {
        this.fragment = backupRestoreFragment;
    }

    @Override
    public final void onClick(View view) {
        BackupRestoreFragment backupRestoreFragment = this.fragment;
        // A click the fragment refuses does nothing at all, not even the toast.
        if (backupRestoreFragment.isClickAllowed()) {
            Boolean loggedIn = backupRestoreFragment.getViewModel().getSignedIn().getValue();
            // signedIn must already hold a value, because a null throws here.
            Objects.requireNonNull(loggedIn);
            if (loggedIn.booleanValue()) {
                backupRestoreFragment.handleUpdateFile();
            } else {
                // The user stays on this screen, and no backup or sign-in is started here.
                AppUtils.showToastRes(R.string.toast_show_login);
            }
        }
    }
}
