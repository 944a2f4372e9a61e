/*
 * Signs the user out of Google. It dismisses the logout dialog, shows progress and builds a
 * sign-in client on the first run. It then calls signOut, sending success to PrefsClearListener
 * and failure to HideProgressOnFailure, both on the main thread.
 */
package app.backuprestore

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.TaskExecutors

internal class SignOutAction(private val owner: BackupRestoreFragment) : Function0<Unit> {
    override fun invoke() {
        owner.logoutDialog?.dismiss()
        owner.showProgress()
        // The client and the last signed-in account are created only when no client exists yet and
        // are stored on the owner, so later calls reuse them.
        if (owner.signInClient == null) {
            // Sign-in options: the defaults plus the Drive file scope
            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(Scope("https://www.googleapis.com/auth/drive.file"))
                .requestEmail()
                .build()
            owner.googleAccount = GoogleSignIn.getLastSignedInAccount(owner.requireActivity())
            owner.signInClient = GoogleSignIn.getClient(owner.requireActivity(), options)
        }

        owner.signInClient
            ?.signOut()
            ?.addOnSuccessListener(TaskExecutors.MAIN_THREAD, PrefsClearListener(owner))
            ?.addOnFailureListener(TaskExecutors.MAIN_THREAD, HideProgressOnFailure(owner))
    }
}
