package app.backuprestore;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.firemobile.writediary.notes.lite.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnSuccessListener;

import ads.facebook.AppUtils;
import app.databinding.BackupRestoreBinding;
import app.drive.DriveServiceHolder;
import app.model.UserProfile;
import app.ui.Logger;
import kotlin.text.StringsKt;

import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

/**
 * Runs after Google sign-in succeeds. It builds the Drive client for the account, stores the
 * profile, and fetches the backup list.
 */
public final class SignInSuccessListener implements OnSuccessListener {
    public final BackupRestoreFragment fragment;
    public final Intent intent;

    public SignInSuccessListener(BackupRestoreFragment backupRestoreFragment, Intent intent) {
        this.fragment = backupRestoreFragment;
        this.intent = intent;
    }

    @Override
    public final void onSuccess(Object obj) {
        BackupRestoreFragment backupRestoreFragment = this.fragment;
        Intent intent = this.intent;
        GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) obj;
        int i2 = BackupRestoreFragment.DEFAULT_FLAG;
        Logger.taggedInfoLog(backupRestoreFragment.logTag, "singin OK");
        backupRestoreFragment.downloadBackup();
        backupRestoreFragment.getViewModel().isLoggedIn.m(Boolean.TRUE);
        Context context = backupRestoreFragment.s();
        // Only the drive.file scope is requested, so the joined scope string holds a single URL.
        Set singleton = Collections.singleton("https://www.googleapis.com/auth/drive.file");
        e.i.b.e.a.c(!(singleton == null || singleton.isEmpty()));
        // Joins the scopes with a space for the "oauth2: " scope string
        String separator = String.valueOf(' ');
        Objects.requireNonNull(separator);
        Iterator iterator = singleton.iterator();
        StringBuilder scopes = new StringBuilder();
        if (iterator.hasNext()) {
            Object scope = iterator.next();
            Objects.requireNonNull(scope);
            scopes.append(scope instanceof CharSequence ? (CharSequence) scope : scope.toString());
            while (iterator.hasNext()) {
                scopes.append(separator);
                Object nextScope = iterator.next();
                Objects.requireNonNull(nextScope);
                scopes.append(nextScope instanceof CharSequence ? (CharSequence) nextScope : nextScope.toString());
            }
        }
        e.i.c.a.a.b.a.a.a.a credential = new e.i.c.a.a.b.a.a.a.a(context, "oauth2: " + scopes.toString());
        String email = googleSignInAccount.r;
        Account account;
        // An account without an email yields no Account, so the credential's account name stays
        // null.
        if (email == null) {
            account = null;
        } else {
            account = new Account(googleSignInAccount.r, "com.google");
        }
        credential.c = account == null ? null : account.name;
        e.i.c.b.a.a.a_2 builder = new e.i.c.b.a.a.a_2(new e.i.c.a.b.b0.e_2(), new e.i.c.a.c.j.a(), credential);
        Context context2 = backupRestoreFragment.s();
        // The app name is set only while the fragment still has a context. Otherwise it stays
        // null.
        builder.g = context2 == null ? null : context2.getString(R.string.app_name);
        e.i.c.b.a.a drive = new e.i.c.b.a.a(builder);
        backupRestoreFragment.driveHelper = new DriveServiceHolder(drive);
        // The account is read again from the sign-in result intent. Profile fields change only
        // when that account is present.
        GoogleSignInAccount googleSignInAccount2 = (GoogleSignInAccount) e.i.b.a.a.b.I(intent).k();
        if (googleSignInAccount2 != null) {
            String string = AppUtils.getString("KEY_USER_NAME", "");
            // The success toast shows only while no user name is stored yet.
            if (string == null || StringsKt.isBlank(string)) {
                AppUtils.showToastRes(R.string.login_success);
            }
            backupRestoreFragment.getViewModel().userProfile.m(new UserProfile(googleSignInAccount2.s, googleSignInAccount2.r, googleSignInAccount2.t));
            Context requiredContext = backupRestoreFragment.x0();
            Uri uri2 = googleSignInAccount2.t;
            ImageView imageView = ((BackupRestoreBinding) backupRestoreFragment.getBinding()).backupImage;
            ((e.d.a.g_2) ((e.d.a.g_2) ((e.d.a.g_2) e.d.a.c_2.d(requiredContext).m(uri2).e()).h(e.d.a.l.m.k_2.a_4)).t(R.drawable.ic_profile)).J(imageView);
            // Storing the name stops the login toast on later sign-ins. A missing avatar is stored
            // as null.
            AppUtils.putString("KEY_USER_NAME", googleSignInAccount2.s);
            AppUtils.putString("KEY_USER_EMAIL", googleSignInAccount2.r);
            Uri uri3 = googleSignInAccount2.t;
            AppUtils.putString("KEY_USER_URI_AVATAR", uri3 == null ? null : uri3.toString());
        }
        backupRestoreFragment.downloadBackup();
    }
}
