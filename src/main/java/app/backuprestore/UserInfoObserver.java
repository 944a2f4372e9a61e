package app.backuprestore;

import androidx.lifecycle.Observer;

import com.firemobile.writediary.notes.lite.R;

import app.databinding.BackupRestoreBinding;
import app.model.UserProfile;

/**
 * Shows the user's name and email, or the default labels when the profile has no name.
 */
public final class UserInfoObserver implements Observer {
    public final BackupRestoreFragment fragment;

    public UserInfoObserver(BackupRestoreFragment backupRestoreFragment) {
        this.fragment = backupRestoreFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BackupRestoreFragment backupRestoreFragment = this.fragment;
        UserProfile userProfile = (UserProfile) obj;
        int i2 = BackupRestoreFragment.DEFAULT_FLAG;
        // A null profile leaves both texts as they are. An empty name shows the defaults even if
        // an email is present.
        if (userProfile != null) {
            String str = userProfile.name;
            boolean hasName = false;
            if (!(str == null || str.length() == 0)) {
                hasName = true;
            }
            if (hasName) {
                ((BackupRestoreBinding) backupRestoreFragment.getBinding()).userNameText.setText(userProfile.name);
                ((BackupRestoreBinding) backupRestoreFragment.getBinding()).mailText.setText(userProfile.email);
                return;
            }
            ((BackupRestoreBinding) backupRestoreFragment.getBinding()).userNameText.setText(backupRestoreFragment.K(R.string.nav_user_account));
            ((BackupRestoreBinding) backupRestoreFragment.getBinding()).mailText.setText(backupRestoreFragment.K(R.string.text_mail_default));
        }
    }
}
