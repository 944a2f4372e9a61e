package app.backuprestore

import i.a.k0
import kotlinx.coroutines.withContext

suspend fun logInCoroutine(fragment: BackupRestoreFragment) {
    // The sign-in request runs in context k0.a; the caller suspends until it finishes.
    withContext(k0.a) {
        fragment.requestDriveSignIn()
    }
}
