package app.backuprestore

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun logInCoroutine(fragment: BackupRestoreFragment) {
    // The sign-in request starts an activity, so it runs on the main thread; the caller suspends
    // until it finishes.
    withContext(Dispatchers.Main) {
        fragment.requestDriveSignIn()
    }
}
