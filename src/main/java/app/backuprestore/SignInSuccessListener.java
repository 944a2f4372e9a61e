/*
 * Completes a Google sign-in. It marks the user signed in and builds a Drive client authorised for
 * the account's email, which is stored in the fragment's driveHelper. The account carried by the
 * sign-in intent then fills the profile and the avatar, and its name, email and avatar are saved
 * in preferences. listDriveBackups runs once before the Drive client is built and again at the
 * end.
 */
package app.backuprestore;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.firemobile.writediary.notes.lite.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;

import ads.facebook.AppUtils;
import app.databinding.FragmentBackupRestoreNewBinding;
import app.drive.DriveServiceHolder;
import app.model.User;
import app.ui.Logger;
import kotlin.text.StringsKt;

import java.util.Collections;

public final class SignInSuccessListener implements OnSuccessListener {
    public final BackupRestoreFragment fragment;
    /**
     * The sign-in result intent; it is read again to get the account whose profile is shown.
     */
    public final Intent intent;

    public SignInSuccessListener(BackupRestoreFragment backupRestoreFragment, Intent intent) {
        this.fragment = backupRestoreFragment;
        this.intent = intent;
    }

    @Override
    public final void onSuccess(Object obj) {
        BackupRestoreFragment backupRestoreFragment = this.fragment;
        Intent intent = this.intent;
        // The task's account only supplies the email for the Drive credential.
        GoogleSignInAccount account = (GoogleSignInAccount) obj;
        Logger.taggedInfoLog(backupRestoreFragment.logTag, "singin OK");
        backupRestoreFragment.listDriveBackups();
        backupRestoreFragment.getViewModel().getSignedIn().setValue(Boolean.TRUE);
        Context context = backupRestoreFragment.getContext();
        // Only the drive.file scope is requested.
        GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(context, Collections.singleton(DriveScopes.DRIVE_FILE));
        String email = account.getEmail();
        // A null email leaves no account selected on the credential.
        credential.setSelectedAccount(email == null ? null : new Account(email, "com.google"));
        Drive.Builder builder = new Drive.Builder(new NetHttpTransport(), new GsonFactory(), credential);
        Context nameContext = backupRestoreFragment.getContext();
        // With no context the application name is set to null.
        builder.setApplicationName(nameContext == null ? null : nameContext.getString(R.string.app_name));
        Drive drive = builder.build();
        backupRestoreFragment.driveHelper = new DriveServiceHolder(drive);
        // getResult throws if the intent's sign-in task did not succeed, and that ends this method
        // before the profile is updated.
        GoogleSignInAccount resultAccount = GoogleSignIn.getSignedInAccountFromIntent(intent).getResult();
        if (resultAccount != null) {
            String userName = AppUtils.getString("KEY_USER_NAME", "");
            // The login toast shows only when no name is stored yet, for example the first sign-in
            // after PrefsClearListener blanked KEY_USER_NAME.
            if (userName == null || StringsKt.isBlank(userName)) {
                AppUtils.showToastRes(R.string.login_success);
            }
            backupRestoreFragment.getViewModel().getProfile().setValue(new User(resultAccount.getDisplayName(), resultAccount.getEmail(), resultAccount.getPhotoUrl()));
            // requireContext throws if the fragment is no longer attached.
            Context requiredContext = backupRestoreFragment.requireContext();
            Uri photoUrl = resultAccount.getPhotoUrl();
            ImageView imageView = ((FragmentBackupRestoreNewBinding) backupRestoreFragment.getBinding()).ivAvatarNav;
            // Circular crop and full disk caching, with ic_profile shown until the photo loads.
            Glide.with(requiredContext).load(photoUrl).circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_profile).into(imageView);
            AppUtils.putString("KEY_USER_NAME", resultAccount.getDisplayName());
            AppUtils.putString("KEY_USER_EMAIL", resultAccount.getEmail());
            Uri avatarUri = resultAccount.getPhotoUrl();
            // An account with no photo stores null.
            AppUtils.putString("KEY_USER_URI_AVATAR", avatarUri == null ? null : avatarUri.toString());
        }
        // This second listing runs after driveHelper has been replaced, unlike the call at the
        // start.
        backupRestoreFragment.listDriveBackups();
    }
}
