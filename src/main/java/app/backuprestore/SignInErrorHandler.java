package app.backuprestore;

import com.firemobile.writediary.notes.lite.R;
import com.google.android.gms.tasks.OnFailureListener;

import ads.facebook.AppUtils;
import app.ui.Logger;

public final class SignInErrorHandler implements OnFailureListener {
    public final BackupRestoreFragment fragment;

    public SignInErrorHandler(BackupRestoreFragment backupRestoreFragment) {
        this.fragment = backupRestoreFragment;
    }

    @Override
    public final void onFailure(Exception exc) {
        BackupRestoreFragment backupRestoreFragment = this.fragment;
        Logger.taggedInfoLog(backupRestoreFragment.logTag, "Sign-IN FAILED");
        // With no network, only signedIn is set, to FALSE, on the view model. The failure toast
        // appears only when a network is available.
        if (!AppUtils.isNetworkAvailable(backupRestoreFragment.getContext())) {
            backupRestoreFragment.getViewModel().getSignedIn().setValue(Boolean.FALSE);
        } else {
            AppUtils.showToastRes(R.string.login_fail);
        }
    }
}
