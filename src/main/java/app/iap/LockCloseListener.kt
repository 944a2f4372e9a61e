/*
 * Links LockAppFragment's close callback to the activity, so each close request makes MainActivity
 * refresh its lock state.
 */
package app.iap

import app.security.lock.LockAppFragment
import com.lorneza.dinotelites.MainActivity

class LockCloseListener(private val activity: MainActivity) : LockAppFragment.CloseListener {
    /**
     * isCheckAction is passed through unchanged to refreshLockState.
     */
    override fun onCloseRequested(isCheckAction: Boolean) {
        activity.refreshLockState(isCheckAction)
    }
}
