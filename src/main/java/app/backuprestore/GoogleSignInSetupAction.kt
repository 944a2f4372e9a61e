package app.backuprestore

import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import java.util.Objects

internal class GoogleSignInSetupAction(private val owner: BackupRestoreFragment) : Function0<Unit> {
    override fun invoke() {
        // The logout dialog is closed before the ad and sign-in flow start.
        owner.logoutDialog?.dismiss()
        owner.loadInterstitialAd()
        // The client is built once and reused on later invocations.
        if (owner.signInClient == null) {
            // Sign-in options: the defaults plus the Drive file scope
            val defaultOptions = GoogleSignInOptions.E
            Objects.requireNonNull(defaultOptions, "null reference")
            // Copying into a new HashSet leaves the default options' scope list unchanged and
            // drops duplicates.
            val scopes = HashSet(defaultOptions.p)
            val serverAuthCodeRequested = defaultOptions.s
            val forceCodeForRefreshToken = defaultOptions.t
            val idTokenRequested = defaultOptions.r
            val serverClientId = defaultOptions.u
            val account = defaultOptions.q
            val hostedDomain = defaultOptions.v
            val extensions = GoogleSignInOptions.H(defaultOptions.w)
            val logSessionId = defaultOptions.x
            scopes.add(GoogleSignInOptions.A)
            scopes.add(Scope("https://www.googleapis.com/auth/drive.file"))
            // When both D and C are present, C is removed so only D remains.
            if (scopes.contains(GoogleSignInOptions.D) && scopes.contains(GoogleSignInOptions.C)) {
                scopes.remove(GoogleSignInOptions.C)
            }
            // B is added only when an ID token is requested and either no account is set or scopes
            // exist.
            if (idTokenRequested && (account == null || scopes.isNotEmpty())) {
                scopes.add(GoogleSignInOptions.B)
            }
            val options = GoogleSignInOptions(
                3,
                ArrayList(scopes),
                account,
                idTokenRequested,
                serverAuthCodeRequested,
                forceCodeForRefreshToken,
                serverClientId,
                hostedDomain,
                extensions,
                logSessionId
            )
            owner.googleAccount = e.i.b.a.a.b.G(owner.activity)
            owner.signInClient = e.i.b.d.c.b.d.a(owner.activity, options)
        }

        // Runs on every invocation; with a null client, no listeners are registered.
        owner.signInClient
            ?.d()
            ?.f(e.i.b.d.l.i_2.a, PrefsClearListener(owner))
            ?.d(e.i.b.d.l.i_2.a, HideProgressOnFailure(owner))
    }
}
