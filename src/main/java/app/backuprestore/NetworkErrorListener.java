package app.backuprestore;

import com.firemobile.writediary.notes.lite.R;
import com.google.android.gms.tasks.OnFailureListener;

import ads.facebook.AppUtils;
import ads.inflate.BaseBindingFragment;

/**
 * Treats every failure as a network problem: it shows the network toast, then calls
 * dismissProgress.
 */
public final class NetworkErrorListener implements OnFailureListener {
    public final BackupRestoreFragment fragment;

    public NetworkErrorListener(BackupRestoreFragment backupRestoreFragment) {
        this.fragment = backupRestoreFragment;
    }

    @Override
    public final void onFailure(Exception exc) {
        BaseBindingFragment baseBindingFragment = this.fragment;
        AppUtils.showToastRes(R.string.message_network_not_available);
        baseBindingFragment.dismissProgress();
    }
}
