/*
 * Writes the observed User into the name and email text views. A non-empty name shows the user's
 * name and email, and an empty or null name shows the default account label and default mail text.
 * A null User leaves both views as they are.
 */
package app.backuprestore;

import androidx.lifecycle.Observer;

import com.firemobile.writediary.notes.lite.R;

import app.databinding.FragmentBackupRestoreNewBinding;
import app.model.User;

public final class UserInfoObserver implements Observer {
    public final BackupRestoreFragment fragment;

    public UserInfoObserver(BackupRestoreFragment backupRestoreFragment) {
        this.fragment = backupRestoreFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BackupRestoreFragment backupRestoreFragment = this.fragment;
        User userProfile = (User) obj;
        if (userProfile != null) {
            String name = userProfile.getName();
            // Example: a name of "" or null keeps hasName false and falls through to the defaults.
            // The email is not checked, so a named user with a null email gets empty mail text.
            boolean hasName = false;
            if (!(name == null || name.length() == 0)) {
                hasName = true;
            }
            if (hasName) {
                ((FragmentBackupRestoreNewBinding) backupRestoreFragment.getBinding()).txtUserName.setText(userProfile.getName());
                ((FragmentBackupRestoreNewBinding) backupRestoreFragment.getBinding()).txtMail.setText(userProfile.getEmail());
                return;
            }
            ((FragmentBackupRestoreNewBinding) backupRestoreFragment.getBinding()).txtUserName.setText(backupRestoreFragment.getString(R.string.nav_user_account));
            ((FragmentBackupRestoreNewBinding) backupRestoreFragment.getBinding()).txtMail.setText(backupRestoreFragment.getString(R.string.text_mail_default));
        }
    }
}
