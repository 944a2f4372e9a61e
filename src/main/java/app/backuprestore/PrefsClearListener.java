/*
 * Runs on success of an earlier task. It blanks the stored user name, email and avatar keys, then
 * hands the rest of the sign-out to LogoutSuccessListener after a delay.
 */
package app.backuprestore;

import com.google.android.gms.tasks.OnSuccessListener;

import ads.facebook.AppUtils;
import app.ui.Scheduler;

public final class PrefsClearListener implements OnSuccessListener {
    public final BackupRestoreFragment fragment;

    public PrefsClearListener(BackupRestoreFragment backupRestoreFragment) {
        this.fragment = backupRestoreFragment;
    }

    @Override
    public final void onSuccess(Object obj) {
        BackupRestoreFragment backupRestoreFragment = this.fragment;
        AppUtils.putString("KEY_USER_NAME", "");
        AppUtils.putString("KEY_USER_EMAIL", "");
        AppUtils.putString("KEY_USER_URI_AVATAR", "");
        // The keys are cleared at once, but the screen reset runs only 2000 ms later through the
        // shared Scheduler.
        Scheduler.getInstance().sendCallbackDelayed(new LogoutSuccessListener(backupRestoreFragment), 2000L);
    }
}
