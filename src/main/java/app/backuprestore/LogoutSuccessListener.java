/*
 * Delayed callback that finishes a sign-out. It resets the profile to an empty User, shows the
 * default avatar and sets signedIn to false. It then drops the sign-in client and account, empties
 * and redraws the backup list, hides progress and shows the logout toast.
 */
package app.backuprestore;

import androidx.recyclerview.widget.RecyclerView;

import com.firemobile.writediary.notes.lite.R;

import ads.facebook.AppUtils;
import app.databinding.FragmentBackupRestoreNewBinding;
import app.model.User;
import app.ui.Scheduler;

public final class LogoutSuccessListener implements Scheduler.Callback {
    public final BackupRestoreFragment fragment;

    public LogoutSuccessListener(BackupRestoreFragment backupRestoreFragment) {
        this.fragment = backupRestoreFragment;
    }

    @Override
    public final void onComplete() {
        BackupRestoreFragment backupRestoreFragment = this.fragment;
        backupRestoreFragment.getViewModel().getProfile().setValue(new User());
        // The avatar load needs the activity, so only that step is skipped when the fragment is
        // detached; the rest of the reset still runs.
        if (!(backupRestoreFragment.getActivity() == null)) {
            AppUtils.loadImageWithFade(backupRestoreFragment.getActivity(), ((FragmentBackupRestoreNewBinding) backupRestoreFragment.getBinding()).ivAvatarNav, R.drawable.ic_profile);
        }
        backupRestoreFragment.getViewModel().getSignedIn().setValue(Boolean.FALSE);
        backupRestoreFragment.signInClient = null;
        backupRestoreFragment.googleAccount = null;
        // Clearing backupItems before the notify leaves an empty list on screen.
        backupRestoreFragment.backupItems.clear();
        RecyclerView.Adapter backupAdapter = backupRestoreFragment.backupAdapter;
        if (backupAdapter != null) {
            backupAdapter.notifyDataSetChanged();
        }
        backupRestoreFragment.dismissProgress();
        AppUtils.showToastRes(R.string.logout_success);
    }
}
