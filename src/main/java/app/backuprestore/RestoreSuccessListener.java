/*
 * Restores a downloaded Drive backup. When the temporary zip exists, it is extracted, the picture
 * directory is replaced by the extracted one, and the restored Realm file gets a time-stamped name
 * and is copied into the app's files directory. The open Realm is then closed and a default
 * configuration with the new name is installed. The name is saved in preferences, and leftover
 * files and the previous database files are deleted. An IOException from any of these steps hides
 * progress, shows the failure toast and deletes the temporary zip.
 */
package app.backuprestore;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.firemobile.writediary.notes.lite.R;
import com.google.android.gms.tasks.OnSuccessListener;
import com.lorneza.dinotelites.base.GlobalApp;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import net.lingala.zip4j.ZipFile;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import ads.facebook.AppUtils;
import app.ads3.FileUtils;
import app.data.seed.DinotesMigration;
import app.model.type.ActionType;
import app.ui.Logger;

public final class RestoreSuccessListener implements OnSuccessListener {
    public final BackupRestoreFragment fragment;

    public RestoreSuccessListener(BackupRestoreFragment backupRestoreFragment) {
        this.fragment = backupRestoreFragment;
    }

    @Override
    public final void onSuccess(Object obj) {
        BackupRestoreFragment backupRestoreFragment = this.fragment;
        try {
            Logger.taggedInfoLog(backupRestoreFragment.logTag, "start flow restore");
            // A missing zip ends the method silently, with no toast and the progress left showing.
            if (FileUtils.fileExists(new File(backupRestoreFragment.picTempPath, "DinotesLiteBackupTemp.zip"))) {
                Logger.taggedInfoLog(backupRestoreFragment.logTag, "download file success and exists");
                // The zip path is joined by plain concatenation, so picTempPath must end with a
                // separator; entries are extracted into picTempPath itself.
                new ZipFile(backupRestoreFragment.picTempPath + "DinotesLiteBackupTemp.zip").extractAll(backupRestoreFragment.picTempPath);
                Logger.taggedInfoLog(backupRestoreFragment.logTag, "unzip success");
                // The old picture directory is deleted, then the temp directory is renamed to
                // picture, and the next step looks for the extracted database under picturePath.
                FileUtils.deleteRecursively(new File(backupRestoreFragment.picturePath));
                FileUtils.renameFile(new File(backupRestoreFragment.picTempPath), "picture");
                File restoredRealm = new File(backupRestoreFragment.picturePath, "DinotesLite.realm");
                // A fresh name per restore, for example a clock value of 1234 gives
                // DinotesLite1234.realm, so it never matches the old database name deleted later.
                String realmName = "DinotesLite" + System.currentTimeMillis() + ".realm";
                FileUtils.renameFile(restoredRealm, realmName);
                File renamedRealm = new File(backupRestoreFragment.picturePath, realmName);
                String oldRealmName = AppUtils.getString("APP_NAME_REALM_SHARE_PRE", "");
                // The previous database name is passed to deleteOldDatabaseFiles after the switch.
                // An empty value means the default DinotesLite.realm.
                if (oldRealmName.length() == 0) {
                    oldRealmName = "DinotesLite.realm";
                }
                // The copy goes to the files directory, where the Realm configuration below opens
                // the file by name.
                if (FileUtils.fileExists(renamedRealm)) {
                    Activity activity = backupRestoreFragment.getActivity();
                    Context applicationContext;
                    // With no activity the app's files directory is used, where Realm opens realmName.
                    File filesDir = (activity == null || (applicationContext = activity.getApplicationContext()) == null) ? GlobalApp.getAppContext().getFilesDir() : applicationContext.getFilesDir();
                    FileUtils.copyFile(renamedRealm, new File(filesDir, realmName));
                } else {
                    // A backup without the database ends as a failed restore, before Realm is switched.
                    throw new IOException("No database in the backup");
                }
                // The current Realm is closed and the default configuration is dropped before the
                // new one is set, so the next getDefaultInstance opens the restored file.
                Realm realm = GlobalApp.getInstance().getMRealm();
                if (realm != null) {
                    realm.close();
                }
                Realm.removeDefaultConfiguration();
                GlobalApp app = GlobalApp.getInstance();
                // Same schema version 0 and DinotesMigration settings, with compaction on launch
                // and writes allowed on the UI thread, but pointing at realmName.
                app.setMRealmConfiguration(new RealmConfiguration.Builder()
                        .name(realmName)
                        .schemaVersion(0L)
                        .allowWritesOnUiThread(true)
                        .migration(new DinotesMigration())
                        .compactOnLaunch()
                        .build());
                RealmConfiguration configuration = GlobalApp.getInstance().getMRealmConfiguration();
                Objects.requireNonNull(configuration);
                Realm.setDefaultConfiguration(configuration);
                GlobalApp.getInstance().setMRealm(Realm.getDefaultInstance());
                // Saving the name makes this database the old one that a later restore reads and
                // deletes.
                AppUtils.putString("APP_NAME_REALM_SHARE_PRE", realmName);
                // Removes copies left under picturePath now that the database lives in the files
                // directory.
                FileUtils.deleteFileQuietly(new File(backupRestoreFragment.picturePath + "DinotesLiteBackupTemp.zip"));
                FileUtils.deleteFileQuietly(new File(backupRestoreFragment.picturePath + realmName));
                // Uses the name read before the switch, for example DinotesLite.realm on a first
                // restore, so the new database is not touched.
                backupRestoreFragment.deleteOldDatabaseFiles(GlobalApp.getAppContext(), oldRealmName);
                // Progress is hidden only while an activity is attached; the toast and tracking
                // still run either way.
                if (backupRestoreFragment.getActivity() != null) backupRestoreFragment.dismissProgress();
                AppUtils.showToastRes(R.string.restore_success);
                backupRestoreFragment.trackAction(ActionType.RESTORE_DRIVE, null);
            }
        } catch (IOException exception) {
            Logger.taggedInfoLog(backupRestoreFragment.logTag, "error exception");
            if (backupRestoreFragment.getActivity() != null) backupRestoreFragment.dismissProgress();
            AppUtils.showToastRes(R.string.restore_fail);
            // The temporary zip is deleted only while the fragment is attached to an activity.
            if (!(backupRestoreFragment.getActivity() == null)) {
                File tempZip = new File(backupRestoreFragment.picTempPath, "DinotesLiteBackupTemp.zip");
                if (tempZip.exists()) {
                    Log.d("REMOVE", "remove file ok " + tempZip.delete());
                }
            }
        }
    }
}
